package com.brimeno.qrcode.contract;

import com.brimeno.qrcode.base.BaseFragmentView;
import com.brimeno.qrcode.presenter.BaseFragmentPresenter;

public interface ProfileContract {

    interface Presenter extends BaseFragmentPresenter<View> {
        void pickAvatar();

        /**
         * type is a ProfileEditFragment TYPE_*; onProfileSave echoes both values back to the view.
         */
        void saveProfile(int type, String content);

        void uploadAvatar(String path);
    }

    interface View extends BaseFragmentView {
        void onAvatarUpload(String path);

        void onProfileSave(int type, String content);
    }
}
