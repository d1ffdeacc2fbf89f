// Stand-in for CircleDialog (com.mylhyl:circleDialog, not served): a message dialog with a
// positive and an optional negative button, shown as a platform DialogFragment.
package com.mylhyl.circledialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

/**
 * Builder keeps the texts and the touch-outside flag in a Bundle, and show() passes them with the
 * listeners to a fragment that opens a stock AlertDialog; the library draws its own rounded dialog
 * instead, so the look and button layout differ here.
 */
public class CircleDialog {

    public static class Builder {
        private final Activity mActivity;
        private final Bundle mArgs = new Bundle();
        private View.OnClickListener mPositiveListener, mNegativeListener;

        public Builder(Activity activity) {
            mActivity = activity;
            mArgs.putBoolean("outside", true);
        }

        public Builder setText(String text) {
            mArgs.putString("text", text);
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            mArgs.putBoolean("outside", cancel);
            return this;
        }

        public Builder setPositive(String text, View.OnClickListener listener) {
            mArgs.putString("positive", text);
            mPositiveListener = listener;
            return this;
        }

        public Builder setNegative(String text, View.OnClickListener listener) {
            mArgs.putString("negative", text);
            mNegativeListener = listener;
            return this;
        }

        public DialogFragment show() {
            MessageDialogFragment fragment = new MessageDialogFragment();
            fragment.setArguments(mArgs);
            fragment.mPositiveListener = mPositiveListener;
            fragment.mNegativeListener = mNegativeListener;
            fragment.show(mActivity.getFragmentManager(), "CircleDialog");
            return fragment;
        }
    }

    /**
     * Each button runs its listener (if any) with the button view, then the dialog closes. Texts
     * live in the arguments, so a restored dialog keeps them (its listeners are gone).
     */
    public static class MessageDialogFragment extends DialogFragment {
        private View.OnClickListener mPositiveListener, mNegativeListener;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle args = getArguments();
            AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .setMessage(args.getString("text"))
                    .setPositiveButton(args.getString("positive"), click(mPositiveListener))
                    .setNegativeButton(args.getString("negative"), click(mNegativeListener))
                    .create();
            dialog.setCanceledOnTouchOutside(args.getBoolean("outside"));
            return dialog;
        }

        private static DialogInterface.OnClickListener click(View.OnClickListener listener) {
            return (d, which) -> {
                if (listener != null) listener.onClick(((AlertDialog) d).getButton(which));
            };
        }
    }
}
