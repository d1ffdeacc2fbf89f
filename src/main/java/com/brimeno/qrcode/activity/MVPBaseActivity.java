package com.brimeno.qrcode.activity;

import android.app.Activity;
import android.content.Context;

import com.brimeno.qrcode.App;
import com.brimeno.qrcode.base.BaseActivityView;
import com.brimeno.qrcode.callback.ConfirmDialogCallBack;
import com.brimeno.qrcode.di.component.ActivityComponent;
import com.brimeno.qrcode.di.component.DaggerActivityComponent;
import com.brimeno.qrcode.di.module.ActivityModule;
import com.brimeno.qrcode.presenter.BaseActivityPresenter;

import javax.inject.Inject;

/**
 * Activity twin of MVPBaseFragment: the presenter is injected and attached before onViewCreated
 * and detached in onDestroy.
 */
public abstract class MVPBaseActivity<T extends BaseActivityPresenter> extends NoMVPBaseActivity implements BaseActivityView {
    @Inject
    protected T mPresenter;

    protected abstract void initInject();

    /**
     * Each call builds a new component; subclasses call it once from initInject.
     */
    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder().applicationComponent(App.getApplicationComponent()).activityModule(getActivityModule()).build();
    }

    protected ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }

    @Override
    protected void onViewCreated() {
        // Injection and attach come first, so subclasses see an attached mPresenter after
        // super.onViewCreated.
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        super.onViewCreated();
    }

    @Override
    protected void onDestroy() {
        // The presenter detaches while the activity is still usable.
        if (mPresenter != null)
            mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public Context getContextOfView() {
        return this.mContext;
    }

    @Override
    public Activity getActivityOfView() {
        return this;
    }

    @Override
    public void showConfirmDialog(String message, ConfirmDialogCallBack callback) {
        this.showConfirmDialog(message, "确定", callback);
    }
}
