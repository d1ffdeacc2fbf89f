// Stand-in for Fragmentation 1.x (me.yokeyword:fragmentation, not served): the horizontal slide
// setting; like every FragmentAnimator it is cosmetic and not played by the stand-in.
package me.yokeyword.fragmentation.anim;

public class DefaultHorizontalAnimator extends FragmentAnimator {
}
