// Stand-in for QMUI 1.x QMUIDialogBuilder (com.qmuiteam:qmui 1.x, not served): builds a dialog of
// an optional title, the subclass's content and a row of action buttons. Typed so that chained
// addAction calls keep the caller's builder type.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Each show() builds a new QMUIDialog from the optional title, the subclass's content and one
 * borderless button per action in the order added, using fixed raw-pixel padding and an 18sp bold
 * title, where QMUI takes sizes and styles from its theme.
 */
public abstract class QMUIDialogBuilder<T extends QMUIDialogBuilder<T>> {
    protected final Context mContext;
    protected QMUIDialog mDialog;
    private String mTitle;
    private final List<QMUIDialogAction> mActions = new ArrayList<>();

    public QMUIDialogBuilder(Context context) {
        mContext = context;
    }

    @SuppressWarnings("unchecked")
    public T setTitle(String title) {
        mTitle = title;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public <B extends QMUIDialogBuilder<?>> B addAction(CharSequence text, QMUIDialogAction.ActionListener listener) {
        mActions.add(new QMUIDialogAction(text, listener));
        return (B) this;
    }

    /** The body between the title and the buttons. */
    protected abstract View onCreateContent(QMUIDialog dialog);

    public QMUIDialog show() {
        mDialog = new QMUIDialog(mContext);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 32, 48, 8);
        if (mTitle != null) {
            TextView title = new TextView(mContext);
            title.setText(mTitle);
            title.setTextSize(18);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            root.addView(title);
        }
        root.addView(onCreateContent(mDialog));
        LinearLayout bar = new LinearLayout(mContext);
        bar.setGravity(Gravity.END);
        for (int i = 0; i < mActions.size(); i++) {
            final QMUIDialogAction action = mActions.get(i);
            final int index = i;
            Button button = new Button(mContext, null, android.R.attr.borderlessButtonStyle);
            button.setText(action.mText);
            button.setOnClickListener(v -> action.mListener.onClick(mDialog, index));
            bar.addView(button);
        }
        root.addView(bar);
        mDialog.setContentView(root);
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.show();
        return mDialog;
    }
}
