/*
 * Shows one saved print template, taken as a Parcelable under "data" from the fragment arguments,
 * and lets the user make it the default, delete it or rename it. initViews reads the argument,
 * initEventAndData fills the labels or shows an error view, and each button forwards the template
 * id to the presenter. Results come back through onTemplateDeleteSuccess, which closes the screen,
 * and onNameModify, which updates the label, posts an event and closes the rename dialog.
 */
package com.brimeno.qrcode.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimeno.qrcode.R;
import com.brimeno.qrcode.contract.MyPrintTemplateDetailContract;
import com.brimeno.qrcode.event.MyPrintTemplateEvent;
import com.brimeno.qrcode.model.MyPrintTemplate;
import com.brimeno.qrcode.module.GlideApp;
import com.brimeno.qrcode.presenter.MyPrintTemplateDetailPresenter;
import com.brimeno.qrcode.utils.StringUtils;
import com.brimeno.qrcode.views.QMUIMyPrintTemplateNameDialog;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;

public class MyPrintTemplateDetailFragment extends ToolbarBaseFragment<MyPrintTemplateDetailPresenter> implements MyPrintTemplateDetailContract.View {
    @BindView(R.id.iv_image)
    ImageView                          ivImage;
    @BindView(R.id.tv_name)
    TextView                           tvName;
    @BindView(R.id.tv_alias_name)
    TextView                           tvAliasName;
    @BindView(R.id.tv_spec)
    TextView                           tvSpec;
    @BindView(R.id.tv_description)
    TextView                           tvDescription;
    private MyPrintTemplate            currentPrintTemplate;
    /**
     * Kept from the opening of the rename dialog until it is cancelled or the new name is
     * confirmed by onNameModify.
     */
    private QMUIMyPrintTemplateNameDialog dialogBuilder;

    public static MyPrintTemplateDetailFragment newInstance(Bundle bundle) {
        MyPrintTemplateDetailFragment fragment = new MyPrintTemplateDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInject() {
        this.getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_print_template_detail;
    }

    @Override
    protected void initViews() {
        setTopbarTitle("我的模板详情");
        if (getArguments() != null) {
            currentPrintTemplate = getArguments().getParcelable("data");
        }
    }

    @Override
    protected void initEventAndData() {
        // Returns before any field is bound, so a missing template or a missing nested
        // printTemplate leaves only the error view.
        if (currentPrintTemplate == null || currentPrintTemplate.printTemplate == null) {
            setErrorView(true, "数据出错");
            return;
        }
        GlideApp.with(mContext).load(currentPrintTemplate.printTemplate.imageUrl).placeholder(R.drawable.ic_logo_gray).into(ivImage);
        // tvName shows the user's own name for the template, while the alias label below shows the
        // underlying printTemplate's name.
        tvName.setText(StringUtils.notNull(currentPrintTemplate.name));
        tvAliasName.setText(StringUtils.notNull(currentPrintTemplate.printTemplate.name));
        tvSpec.setText(currentPrintTemplate.printTemplate.getSize());
        tvDescription.setText(StringUtils.notNull(currentPrintTemplate.printTemplate.description));
    }

    @OnClick(R.id.btn_default)
    void onDefaultClicked() {
        // The default, delete and rename actions do nothing when no template was passed in.
        if (currentPrintTemplate != null) {
            mPresenter.setDefaultTemplate(currentPrintTemplate.id);
        }
    }

    @OnClick(R.id.btn_delete)
    void onDeleteClicked() {
        if (currentPrintTemplate != null) {
            mPresenter.deleteTemplate(currentPrintTemplate.id);
        }
    }

    @Override
    public void onTemplateDeleteSuccess() {
        // Sets RESULT_OK on the host activity before going back, so the screen that opened it can
        // tell a deletion happened.
        _mActivity.setResult(Activity.RESULT_OK);
        _mActivity.onBackPressed();
    }

    @OnClick(R.id.ll_name)
    void onEditClicked() {
        // The name field is prefilled with the current name. Without a template no dialog opens.
        if (currentPrintTemplate == null) {
            return;
        }
        // Cancel hides the keyboard and drops the dialog; the modify action leaves it open, since
        // it is closed only after onNameModify reports success.
        dialogBuilder = new QMUIMyPrintTemplateNameDialog(mContext, currentPrintTemplate.name).addAction("取消", (dialog, which) -> {
            QMUIKeyboardHelper.hideKeyboard(dialogBuilder.getEditText());
            dialog.dismiss();
            dialogBuilder = null;
        }).addAction("修改", (dialog, which) -> {
            QMUIKeyboardHelper.hideKeyboard(dialogBuilder.getEditText());
            // The typed text goes to the presenter as entered.
            String newName = dialogBuilder.getInputText();
            mPresenter.modifyName(currentPrintTemplate.id, newName);
        });
        dialogBuilder.show();
        // The keyboard opens straight away so the user can type without tapping the field.
        QMUIKeyboardHelper.showKeyboard(dialogBuilder.getEditText(), true);
    }

    private void dismissDialog() {
        if (dialogBuilder != null) {
            dialogBuilder.dismissDialog();
            dialogBuilder = null;
        }
    }

    @Override
    public void onNameModify(String newName) {
        // Updating the held template means a later rename dialog starts with the new name.
        if (currentPrintTemplate != null) {
            currentPrintTemplate.name = newName;
        }
        tvName.setText(newName);
        // Posts on the default EventBus so other subscribed screens learn of the change.
        EventBus.getDefault().post(new MyPrintTemplateEvent(true));
        // Closes the rename dialog that the modify action left open.
        dismissDialog();
    }

    @Override
    public SupportFragment getFragment() {
        return this;
    }
}
