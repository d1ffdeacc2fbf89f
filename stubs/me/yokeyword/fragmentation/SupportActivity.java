// Stand-in for Fragmentation 1.x (me.yokeyword:fragmentation, not served): an activity that hosts a
// stack of SupportFragments in one container of the support FragmentManager; back pops it or finishes.
package me.yokeyword.fragmentation;

import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {

    /**
     * Adds the root fragment (tag = class name) to the container.
     */
    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        FragmentManager fm = getSupportFragmentManager();
        fm.beginTransaction().add(containerId, toFragment, toFragment.getClass().getName()).commitAllowingStateLoss();
        SupportFragment.execute(fm);
    }

    /**
     * The fragment of this class added by loadRootFragment or start, or null.
     */
    @SuppressWarnings("unchecked")
    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        return (T) getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /**
     * Pops the top fragment when more than the root is stacked, otherwise finishes the activity.
     */
    public void onBackPressedSupport() {
        if (!SupportFragment.popTop(getSupportFragmentManager())) finish();
    }
}
