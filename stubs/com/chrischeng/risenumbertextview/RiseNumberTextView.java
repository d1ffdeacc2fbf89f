// Stand-in for RiseNumberTextView (com.chrischeng:risenumbertextview, not served): a TextView that
// counts up from one number to another, showing whole numbers and ending on the target.
package com.chrischeng.risenumbertextview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RiseNumberTextView extends TextView {
    private float mFrom, mTo;
    private long mDuration = 1000;
    private ValueAnimator mAnimator;

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNum(float from, float to) {
        mFrom = from;
        mTo = to;
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }

    /** Starts counting; a running count is cancelled first. */
    public void run() {
        if (mAnimator != null) mAnimator.cancel();
        final float to = mTo;
        mAnimator = ValueAnimator.ofFloat(mFrom, to).setDuration(mDuration);
        mAnimator.addUpdateListener(a -> setText(String.valueOf(((Float) a.getAnimatedValue()).longValue())));
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setText(String.valueOf(Math.round(to)));
            }
        });
        mAnimator.start();
    }
}
