/*
 * Declares the per-fragment dependency graph. Each listed fragment calls
 * getFragmentComponent().inject(this) from its initInject step, and the matching method fills that
 * fragment's injected fields, such as the presenter set through MVPBaseFragment_MembersInjector.
 * Bindings come from FragmentModule plus whatever the ApplicationComponent dependency exposes.
 * Anything scoped with FragmentScope is shared only within one built component instance. The
 * interface holds no state itself; the component built from it holds the providers.
 */
package com.brimeno.qrcode.di.component;

import android.app.Activity;

import com.brimeno.qrcode.di.module.FragmentModule;
import com.brimeno.qrcode.di.scope.FragmentScope;
import com.brimeno.qrcode.fragment.AuthFirstFragment;
import com.brimeno.qrcode.fragment.AuthForgetNewPasswordFragment;
import com.brimeno.qrcode.fragment.AuthForgetVerifyCodeFragment;
import com.brimeno.qrcode.fragment.AuthLoginFragment;
import com.brimeno.qrcode.fragment.AuthRegisterFragment;
import com.brimeno.qrcode.fragment.FeedbackFragment;
import com.brimeno.qrcode.fragment.HomeFragment;
import com.brimeno.qrcode.fragment.MyPrintTemplateDetailFragment;
import com.brimeno.qrcode.fragment.MyPrintTemplateFragment;
import com.brimeno.qrcode.fragment.NatureSelectFragment;
import com.brimeno.qrcode.fragment.NotifyFragment;
import com.brimeno.qrcode.fragment.PasswordFragment;
import com.brimeno.qrcode.fragment.PlantEditBaseFragment;
import com.brimeno.qrcode.fragment.PlantEditCustomFragment;
import com.brimeno.qrcode.fragment.PlantEditFragment;
import com.brimeno.qrcode.fragment.PlantEditPhotoFragment;
import com.brimeno.qrcode.fragment.PlantEditProFragment;
import com.brimeno.qrcode.fragment.PlantEditTaxonomyFragment;
import com.brimeno.qrcode.fragment.PlantListFragment;
import com.brimeno.qrcode.fragment.PlantQRCodeExtraEditFragment;
import com.brimeno.qrcode.fragment.PlantQRCodePhotoEditFragment;
import com.brimeno.qrcode.fragment.PrintLibraryDetailFragment;
import com.brimeno.qrcode.fragment.PrintLibraryFragment;
import com.brimeno.qrcode.fragment.PrintTemplateFragment;
import com.brimeno.qrcode.fragment.PrintTemplateMarketDetailFragment;
import com.brimeno.qrcode.fragment.PrintTemplateMarketFragment;
import com.brimeno.qrcode.fragment.ProfileEditFragment;
import com.brimeno.qrcode.fragment.ProfileFragment;
import com.brimeno.qrcode.fragment.QRCodeDetailBaseFragment;
import com.brimeno.qrcode.fragment.QRCodeDetailFragment;
import com.brimeno.qrcode.fragment.QRCodeDetailListFragment;
import com.brimeno.qrcode.fragment.QRCodeEditBaseFragment;
import com.brimeno.qrcode.fragment.QRCodeEditExtraFragment;
import com.brimeno.qrcode.fragment.QRCodeEditFragment;
import com.brimeno.qrcode.fragment.QRCodeEditLocationSelectFragment;
import com.brimeno.qrcode.fragment.QRCodeEditPartyASelectFragment;
import com.brimeno.qrcode.fragment.QRCodeEditPhotoFragment;
import com.brimeno.qrcode.fragment.QRCodeEditPlantSelectFragment;
import com.brimeno.qrcode.fragment.QRCodeEditSelectErrorFragment;
import com.brimeno.qrcode.fragment.QRCodeListFragment;
import com.brimeno.qrcode.fragment.SettingFragment;
import com.brimeno.qrcode.fragment.StatisticsFragment;

import dagger.Component;

/**
 * FragmentScope ties scoped bindings to one instance of this component, so each new component gets
 * its own scoped objects. A binding from ApplicationComponent is usable here only if that
 * component exposes it through a provision method.
 */
@FragmentScope
@Component(dependencies = ApplicationComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {
    /**
     * Provision method that lets a holder of this component fetch the Activity binding directly
     * instead of through field injection.
     */
    Activity getActivity();

    /**
     * Java chooses the inject overload by the argument's static type, so each concrete fragment
     * that injects itself needs its own overload here. Without one, the call either fails to
     * compile or binds to a supertype's overload and fills only that supertype's fields.
     */
    void inject(AuthFirstFragment authFirstFragment);

    void inject(AuthLoginFragment authLoginFragment);

    void inject(AuthForgetNewPasswordFragment authForgetNewPasswordFragment);

    void inject(AuthForgetVerifyCodeFragment authForgetVerifyCodeFragment);

    void inject(AuthRegisterFragment authRegisterFragment);

    void inject(HomeFragment homeFragment);

    void inject(QRCodeListFragment qrCodeListFragment);

    void inject(PlantListFragment plantListFragment);

    void inject(ProfileFragment profileFragment);

    void inject(PlantEditFragment plantEditFragment);

    void inject(StatisticsFragment statisticsFragment);

    void inject(PlantEditPhotoFragment plantEditPhotoFragment);

    /**
     * Base fragment types also get overloads, for callers whose static type is the base class;
     * such a call injects only the base class's members.
     */
    void inject(PlantEditBaseFragment plantEditBaseFragment);

    void inject(PlantEditProFragment plantEditProFragment);

    void inject(QRCodeEditFragment qrCodeEditFragment);

    void inject(QRCodeDetailFragment qrCodeDetailFragment);

    void inject(PlantEditCustomFragment plantEditCustomFragment);

    void inject(QRCodeEditPartyASelectFragment qrCodeEditPartyASelectFragment);

    void inject(QRCodeEditLocationSelectFragment qrCodeEditLocationSelectFragment);

    void inject(QRCodeEditSelectErrorFragment qrCodeEditSelectErrorFragment);

    void inject(ProfileEditFragment profileEditFragment);

    void inject(NatureSelectFragment natureSelectFragment);

    void inject(PlantEditTaxonomyFragment plantEditTaxonomyFragment);

    void inject(PlantQRCodeExtraEditFragment plantQrCodeExtraEditFragment);

    void inject(QRCodeEditExtraFragment qrCodeEditExtraFragment);

    void inject(QRCodeEditPlantSelectFragment qrCodeEditPlantSelectFragment);

    void inject(QRCodeEditPhotoFragment qrCodeEditPhotoFragment);

    void inject(QRCodeDetailBaseFragment qrCodeDetailBaseFragment);

    void inject(FeedbackFragment feedbackFragment);

    void inject(SettingFragment settingFragment);

    void inject(NotifyFragment notifyFragment);

    void inject(QRCodeEditBaseFragment qrCodeEditBaseFragment);

    void inject(QRCodeDetailListFragment qrCodeDetailListFragment);

    void inject(PasswordFragment passwordFragment);

    void inject(PrintTemplateFragment printTemplateFragment);

    void inject(MyPrintTemplateFragment myPrintTemplateFragment);

    void inject(PrintLibraryFragment printLibraryFragment);

    void inject(PrintLibraryDetailFragment printLibraryDetailFragment);

    void inject(MyPrintTemplateDetailFragment myPrintTemplateDetailFragment);

    void inject(PrintTemplateMarketFragment printTemplateMarketFragment);

    void inject(PrintTemplateMarketDetailFragment printTemplateMarketDetailFragment);

    /**
     * A new fragment type needs an overload like these before its initInject call can compile
     * against this component.
     */
    void inject(PlantQRCodePhotoEditFragment plantQrCodePhotoEditFragment);
}
