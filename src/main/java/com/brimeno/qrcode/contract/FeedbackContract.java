/*
 * Fragment contract for submitting feedback text with a contact string; the view gets a single
 * no-argument callback that carries no result data.
 */
package com.brimeno.qrcode.contract;

import com.brimeno.qrcode.base.BaseFragmentView;
import com.brimeno.qrcode.presenter.BaseFragmentPresenter;

public interface FeedbackContract {

    interface Presenter extends BaseFragmentPresenter<View> {
        void saveFeedback(String content, String contact);
    }

    interface View extends BaseFragmentView {
        void onFeedbackSave();
    }
}
