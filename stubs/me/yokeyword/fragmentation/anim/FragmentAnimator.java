// Stand-in for Fragmentation 1.x (me.yokeyword:fragmentation, not served): transition settings of
// SupportFragment.setFragmentAnimator. The stand-in switches fragments without animation.
package me.yokeyword.fragmentation.anim;

public class FragmentAnimator {
}
