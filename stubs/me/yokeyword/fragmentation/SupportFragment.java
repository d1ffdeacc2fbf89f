// Stand-in for Fragmentation 1.x (me.yokeyword:fragmentation, not served): a support Fragment with
// lazy init, a start/pop stack in its container with fragment results, and shown/hidden children.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends Fragment {
    private static final int RESULT_CANCELED = 0;
    public static final int RESULT_OK = -1;

    protected FragmentActivity _mActivity;
    private boolean mLazyDone;
    private Bundle mSavedState;
    private int mResultCode = RESULT_CANCELED;
    private Bundle mResultData;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSavedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        checkLazyInit();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) checkLazyInit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) checkLazyInit();
    }

    /**
     * Calls onLazyInitView once, when the fragment is resumed and shown (not hidden, the current
     * pager page, inside shown parents), then lets its children check too.
     */
    private void checkLazyInit() {
        if (!isResumed() || !isShown(this)) return;
        if (!mLazyDone) {
            mLazyDone = true;
            onLazyInitView(mSavedState);
        }
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (f instanceof SupportFragment) ((SupportFragment) f).checkLazyInit();
        }
    }

    private static boolean isShown(Fragment f) {
        return f == null || (!f.isHidden() && f.getUserVisibleHint() && isShown(f.getParentFragment()));
    }

    /**
     * Called once, the first time the fragment becomes visible after onActivityCreated.
     */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Adds the fragment to this fragment's container and hides this one; back pops it.
     */
    public void start(SupportFragment toFragment) {
        FragmentManager fm = getFragmentManager();
        String tag = toFragment.getClass().getName();
        fm.beginTransaction().add(getId(), toFragment, tag).hide(this).addToBackStack(tag).commitAllowingStateLoss();
        execute(fm);
    }

    /**
     * Like start; when the started fragment is popped, this one gets onFragmentResult.
     */
    public void startForResult(SupportFragment toFragment, int requestCode) {
        toFragment.setTargetFragment(this, requestCode);
        start(toFragment);
    }

    /**
     * The result handed to the starter when this fragment is popped (default RESULT_CANCELED).
     */
    public void setFragmentResult(int resultCode, Bundle bundle) {
        mResultCode = resultCode;
        mResultData = bundle;
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /**
     * Pops the top started fragment of fm and delivers its result; false if nothing was started.
     */
    static boolean popTop(FragmentManager fm) {
        int count = fm.getBackStackEntryCount();
        if (count == 0) return false;
        Fragment top = fm.findFragmentByTag(fm.getBackStackEntryAt(count - 1).getName());
        Fragment target = top == null ? null : top.getTargetFragment();
        fm.popBackStack();
        execute(fm);
        if (target instanceof SupportFragment) {
            SupportFragment f = (SupportFragment) top;
            ((SupportFragment) target).onFragmentResult(f.getTargetRequestCode(), f.mResultCode, f.mResultData);
        }
        return true;
    }

    /**
     * Runs queued transactions now; when fm is already running some (a call from a lifecycle
     * method), they run right after those.
     */
    static void execute(FragmentManager fm) {
        try {
            fm.executePendingTransactions();
        } catch (IllegalStateException e) {
            if (!String.valueOf(e.getMessage()).contains("already executing")) throw e;
        }
    }

    /**
     * Adds the fragments (tag = class name) to a container of the child manager; only the one at
     * showPosition stays shown.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... toFragments) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            ft.add(containerId, toFragments[i], toFragments[i].getClass().getName());
            if (i != showPosition) ft.hide(toFragments[i]);
        }
        ft.commitAllowingStateLoss();
        execute(fm);
    }

    /**
     * Shows the child fragment and hides all other children.
     */
    public void showHideFragment(SupportFragment showFragment) {
        showHideFragment(showFragment, null);
    }

    /**
     * Shows the child fragment and hides hideFragment (all other children when it is null).
     */
    public void showHideFragment(SupportFragment showFragment, SupportFragment hideFragment) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction().show(showFragment);
        if (hideFragment == null) {
            for (Fragment f : fm.getFragments()) {
                if (f != showFragment && f instanceof SupportFragment) ft.hide(f);
            }
        } else if (hideFragment != showFragment) {
            ft.hide(hideFragment);
        }
        ft.commitAllowingStateLoss();
        execute(fm);
    }

    @SuppressWarnings("unchecked")
    public <T extends SupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return (T) getChildFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    protected void hideSoftInput() {
        View view = getView();
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Transitions are cosmetic: the stand-in switches fragments without animation.
     */
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
    }
}
