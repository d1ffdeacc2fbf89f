/*
 * Shows one market print template and lets the user add it to their own templates under a custom
 * name. The template arrives as a Parcelable under the key "data" in the arguments. It is read in
 * initViews and drawn in initEventAndData, and an error view is shown when it is absent. The add
 * button opens a name dialog whose add action sends the template id, the name and the checkbox
 * state to the presenter. That dialog stays open until onAddToMyTemplate closes it.
 */
package com.brimeno.qrcode.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimeno.qrcode.R;
import com.brimeno.qrcode.contract.PrintTemplateMarketDetailContract;
import com.brimeno.qrcode.model.PrintTemplate;
import com.brimeno.qrcode.module.GlideApp;
import com.brimeno.qrcode.presenter.PrintTemplateMarketDetailPresenter;
import com.brimeno.qrcode.utils.StringUtils;
import com.brimeno.qrcode.views.QMUIPrintTemplateCustomNameDialog;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import me.yokeyword.fragmentation.SupportFragment;

public class PrintTemplateMarketDetailFragment extends ToolbarBaseFragment<PrintTemplateMarketDetailPresenter> implements PrintTemplateMarketDetailContract.View {
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    /**
     * Null when the arguments lack a template; both initEventAndData and onAddClicked check for
     * this before using it.
     */
    private PrintTemplate currentPrintTemplate;
    /**
     * Set while a name dialog is in use. Both dialog actions and dismissDialog read it, and the
     * cancel action or dismissDialog resets it to null.
     */
    private QMUIPrintTemplateCustomNameDialog dialogBuilder;

    public static PrintTemplateMarketDetailFragment newInstance(Bundle bundle) {
        PrintTemplateMarketDetailFragment fragment = new PrintTemplateMarketDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_print_template_market_detail;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViews() {
        setTopbarTitle("模板详情");
        if (getArguments() != null) {
            currentPrintTemplate = getArguments().getParcelable("data");
        }
    }

    @Override
    protected void initEventAndData() {
        if (currentPrintTemplate != null) {
            // Glide shows the gray logo until the image loads. The name and description pass
            // through StringUtils.notNull before display.
            GlideApp.with(mContext).load(currentPrintTemplate.imageUrl).placeholder(R.drawable.ic_logo_gray).into(ivImage);
            tvName.setText(StringUtils.notNull(currentPrintTemplate.name));
            tvSpec.setText(currentPrintTemplate.getSize());
            tvDescription.setText(StringUtils.notNull(currentPrintTemplate.description));
        } else {
            setErrorView(true, "数据出错");
        }
    }

    @OnClick(R.id.btn_add)
    void onAddClicked() {
        // Without a template there is nothing to add, so no dialog opens.
        if (currentPrintTemplate == null) {
            return;
        }
        // The dialog's input is prefilled with the template's own name.
        dialogBuilder = new QMUIPrintTemplateCustomNameDialog(mContext, currentPrintTemplate.name)
                .addAction("取消", (dialog, index) -> {
                    QMUIKeyboardHelper.hideKeyboard(dialogBuilder.getEditText());
                    dialog.dismiss();
                    dialogBuilder = null;
                })
                .addAction("加入", (dialog, index) -> {
                    QMUIKeyboardHelper.hideKeyboard(dialogBuilder.getEditText());
                    String customName = dialogBuilder.getInputText();
                    // The dialog is left open here; it closes only when onAddToMyTemplate runs
                    // dismissDialog.
                    mPresenter.addToMyTemplate(currentPrintTemplate.id, customName, dialogBuilder.isCheck());
                });
        dialogBuilder.show();
        // The keyboard is requested after show, so the edit text is already on screen.
        QMUIKeyboardHelper.showKeyboard(dialogBuilder.getEditText(), true);
    }

    @Override
    public SupportFragment getFragment() {
        return this;
    }

    @Override
    public void onAddToMyTemplate() {
        dismissDialog();
    }

    private void dismissDialog() {
        // The null check makes repeated calls harmless, for example when the success callback
        // arrives after the user has cancelled.
        if (dialogBuilder != null) {
            dialogBuilder.dismissDialog();
            dialogBuilder = null;
        }
    }
}
