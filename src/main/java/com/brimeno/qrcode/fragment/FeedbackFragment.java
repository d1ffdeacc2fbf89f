/*
 * Shows a feedback form with a content field and a contact field, and the toolbar's submit action
 * sends both to the presenter's saveFeedback. When the presenter reports success through
 * onFeedbackSave, the fragment closes by pressing back on its host activity. The presenter is
 * supplied in initInject through the fragment component.
 */
package com.brimeno.qrcode.fragment;

import android.widget.EditText;

import butterknife.BindView;

import com.brimeno.qrcode.R;
import com.brimeno.qrcode.contract.FeedbackContract;
import com.brimeno.qrcode.presenter.FeedbackPresenter;

import me.yokeyword.fragmentation.SupportFragment;

public class FeedbackFragment extends ToolbarBaseFragment<FeedbackPresenter> implements FeedbackContract.View {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_contact)
    EditText etContact;

    public static FeedbackFragment newInstance() {
        return new FeedbackFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feedback;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void initViews() {
        setTopbarTitle("意见反馈");
        // Both fields are read when the button is clicked, and trimmed, so leading and trailing
        // spaces never reach the presenter.
        setTopbarRight("提交", v->{
            mPresenter.saveFeedback(etContent.getText().toString().trim(),
                    etContact.getText().toString().trim());
        });
    }

    @Override
    public void onFeedbackSave() {
        _mActivity.onBackPressed();
    }

    @Override
    public SupportFragment getFragment() {
        return this;
    }
}
