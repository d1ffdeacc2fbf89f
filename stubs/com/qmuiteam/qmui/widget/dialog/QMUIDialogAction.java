// Stand-in for QMUI 1.x QMUIDialogAction (com.qmuiteam:qmui 1.x, not served): one button of a
// QMUIDialog, its text and its click listener.
package com.qmuiteam.qmui.widget.dialog;

public class QMUIDialogAction {
    final CharSequence mText;
    final ActionListener mListener;

    QMUIDialogAction(CharSequence text, ActionListener listener) {
        mText = text;
        mListener = listener;
    }

    /** Called with the dialog and the action's index; the dialog stays open unless the listener dismisses it. */
    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }
}
