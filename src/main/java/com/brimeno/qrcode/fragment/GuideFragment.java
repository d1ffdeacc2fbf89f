/*
 * Shows one of three onboarding pages, chosen by the step argument, and types out its text with
 * TypeWriteTextView. newInstance stores the step in the arguments bundle, and initViews reads it
 * and gives each view its text. initEventAndData then links the views with type listeners so that
 * each one starts when the one before it finishes, and starts the first. On step three the enter
 * button appears once typing ends; it opens the home screen for a logged-in user and the auth
 * screen otherwise.
 */
package com.brimeno.qrcode.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimeno.qrcode.R;
import com.brimeno.qrcode.activity.AuthActivity;
import com.brimeno.qrcode.activity.HomeActivity;
import com.brimeno.qrcode.model.User;
import com.brimeno.qrcode.views.TypeWriteTextView;

public class GuideFragment extends NoMVPBaseFragment {

    public static final int STEP_ONE = 1;
    public static final int STEP_TWO = 2;
    public static final int STEP_THREE = 3;
    @BindView(R.id.tv_guide_one_1)
    TypeWriteTextView tvGuide1;
    @BindView(R.id.tv_guide_one_2)
    TypeWriteTextView tvGuide2;
    @BindView(R.id.tv_guide_title_red)
    TypeWriteTextView tvGuideRed;
    @BindView(R.id.btn_enter)
    Button btnEnter;

    private int currentStep = STEP_ONE;

    /**
     * 一步步引导
     * @param step 引导的步骤
     */
    public static GuideFragment newInstance(int step){
        GuideFragment guideFragment = new GuideFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("step", step);
        guideFragment.setArguments(bundle);
        return guideFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guide;
    }

    @Override
    protected void initViews() {
        if(getArguments()!=null){
            // A missing step argument or an unknown value falls back to step one's text.
            currentStep = getArguments().getInt("step", STEP_ONE);
        }

        switch (currentStep){
            case STEP_TWO:
                tvGuide1.setTypeText("我们");
                tvGuideRed.setTypeText("认真，");
                tvGuide2.setTypeText("对待每一棵植物。\n给它一个ID，\n记录它的存在。");
                break;
            case STEP_THREE:
                tvGuide1.setTypeText("是时候，\n给它一个身份了。");
                tvGuide2.setTypeText("");
                break;
            case STEP_ONE:
            default:
                tvGuide1.setTypeText("每个生命都是，\n独一无二的，\n植物亦然。");
                break;

        }
    }


    @Override
    protected void initEventAndData() {
        // Step one sets no listener, so only tvGuide1 types; step two types tvGuide1, then the red
        // title, then tvGuide2.
        switch (currentStep){
            case STEP_TWO:
                tvGuide1.setOnTypeListener(() -> tvGuideRed.startType());
                tvGuideRed.setOnTypeListener(() -> tvGuide2.startType());
                break;
            case STEP_THREE:
                tvGuide1.setOnTypeListener(() -> btnEnter.setVisibility(View.VISIBLE));
                break;
        }
        tvGuide1.startType();
    }


    @OnClick(R.id.btn_enter)
    void onEnterClicked(){
        if(User.getInstance().isLogin()){
            startActivity(new Intent(mContext, HomeActivity.class), true);
        } else {
            startActivity(new Intent(mContext, AuthActivity.class));
        }

    }
}
