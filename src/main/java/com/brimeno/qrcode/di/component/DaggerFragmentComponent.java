/*
 * Builds the fragment-level object graph described by FragmentComponent. A caller obtains a
 * Builder, supplies a FragmentModule and an ApplicationComponent, and build() returns a component
 * whose initialize step wires a memoized Activity provider from the module. Each public inject
 * overload forwards to a private helper. That helper constructs a new presenter of a fixed type
 * and passes it, with the fragment, to MVPBaseFragment_MembersInjector.injectMPresenter, so no
 * presenter object is shared between fragments or between repeated injections. The Activity is the
 * only cached object, and getActivity reads it through the same provider for the component's
 * lifetime.
 */
package com.brimeno.qrcode.di.component;

import android.app.Activity;

import com.brimeno.qrcode.di.module.FragmentModule;
import com.brimeno.qrcode.di.module.FragmentModule_ProvideActivityFactory;
import com.brimeno.qrcode.fragment.AuthFirstFragment;
import com.brimeno.qrcode.fragment.AuthForgetNewPasswordFragment;
import com.brimeno.qrcode.fragment.AuthForgetVerifyCodeFragment;
import com.brimeno.qrcode.fragment.AuthLoginFragment;
import com.brimeno.qrcode.fragment.AuthRegisterFragment;
import com.brimeno.qrcode.fragment.FeedbackFragment;
import com.brimeno.qrcode.fragment.HomeFragment;
import com.brimeno.qrcode.fragment.MVPBaseFragment_MembersInjector;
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
import com.brimeno.qrcode.presenter.AuthPresenter;
import com.brimeno.qrcode.presenter.EmptyPresenter;
import com.brimeno.qrcode.presenter.FeedbackPresenter;
import com.brimeno.qrcode.presenter.HomePresenter;
import com.brimeno.qrcode.presenter.MyPrintTemplateDetailPresenter;
import com.brimeno.qrcode.presenter.MyPrintTemplatePresenter;
import com.brimeno.qrcode.presenter.NaturePresenter;
import com.brimeno.qrcode.presenter.NotifyPresenter;
import com.brimeno.qrcode.presenter.PasswordPresenter;
import com.brimeno.qrcode.presenter.PlantEditBasePresenter;
import com.brimeno.qrcode.presenter.PlantEditPresenter;
import com.brimeno.qrcode.presenter.PlantListPresenter;
import com.brimeno.qrcode.presenter.PrintLibraryDetailPresenter;
import com.brimeno.qrcode.presenter.PrintLibraryPresenter;
import com.brimeno.qrcode.presenter.PrintTemplateMarketDetailPresenter;
import com.brimeno.qrcode.presenter.PrintTemplateMarketPresenter;
import com.brimeno.qrcode.presenter.ProfilePresenter;
import com.brimeno.qrcode.presenter.QRCodeDetailBasePresenter;
import com.brimeno.qrcode.presenter.QRCodeDetailListPresenter;
import com.brimeno.qrcode.presenter.QRCodeDetailPresenter;
import com.brimeno.qrcode.presenter.QRCodeEditPresenter;
import com.brimeno.qrcode.presenter.QRCodeListPresenter;
import com.brimeno.qrcode.presenter.SettingPresenter;
import com.brimeno.qrcode.presenter.StatisticsPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances are created only through builder().build(), because the constructor is private. One
 * instance can serve many fragments: they see the same cached Activity but each gets its own
 * presenter.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Assigned once in initialize and read only by getActivity. Because of the DoubleCheck wrapper,
   * the wrapped factory is asked at most once per component, and the same Activity comes back
   * afterwards.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Reached only from Builder.build, after both builder fields have passed their null checks, so
   * initialize can read builder.fragmentModule without checking it again.
   */
  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for creating the component. The returned Builder starts with both dependencies
   * unset, and build() throws until each has been supplied.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once, from the constructor, before the instance is returned from build(). getActivity
   * relies on provideActivityProvider having been assigned here; otherwise it would dereference
   * null.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck.provider turns the per-call factory into a lazily initialized, thread-safe
    // single value for this component. The first get() obtains the Activity, and later calls
    // return that same reference.
    this.provideActivityProvider =
        DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));
  }

  /**
   * The first call on a component triggers the factory lookup. Every later call on the same
   * component returns the identical Activity object.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Every public overload has this shape: delegate to the private helper for the same fragment
   * type and ignore its return value. Java picks the overload from the argument's compile-time
   * type. If a fragment is held in a variable of another listed fragment type, that type's helper
   * and presenter are used instead.
   */
  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  @Override
  public void inject(PlantListFragment plantListFragment) {
    injectPlantListFragment(plantListFragment);
  }

  @Override
  public void inject(QRCodeListFragment qRCodeListFragment) {
    injectQRCodeListFragment(qRCodeListFragment);
  }

  @Override
  public void inject(PrintLibraryFragment printLibraryFragment) {
    injectPrintLibraryFragment(printLibraryFragment);
  }

  @Override
  public void inject(StatisticsFragment statisticsFragment) {
    injectStatisticsFragment(statisticsFragment);
  }

  /**
   * The five authentication overloads starting here each end up with their own AuthPresenter
   * instance. The login, registration and password-reset screens share presenter code but not
   * presenter state.
   */
  @Override
  public void inject(AuthFirstFragment authFirstFragment) {
    injectAuthFirstFragment(authFirstFragment);
  }

  @Override
  public void inject(AuthRegisterFragment authRegisterFragment) {
    injectAuthRegisterFragment(authRegisterFragment);
  }

  @Override
  public void inject(AuthLoginFragment authLoginFragment) {
    injectAuthLoginFragment(authLoginFragment);
  }

  @Override
  public void inject(AuthForgetVerifyCodeFragment authForgetVerifyCodeFragment) {
    injectAuthForgetVerifyCodeFragment(authForgetVerifyCodeFragment);
  }

  @Override
  public void inject(AuthForgetNewPasswordFragment authForgetNewPasswordFragment) {
    injectAuthForgetNewPasswordFragment(authForgetNewPasswordFragment);
  }

  @Override
  public void inject(NatureSelectFragment natureSelectFragment) {
    injectNatureSelectFragment(natureSelectFragment);
  }

  @Override
  public void inject(PlantEditFragment plantEditFragment) {
    injectPlantEditFragment(plantEditFragment);
  }

  /**
   * PlantEditBaseFragment and the taxonomy, pro, custom and photo overloads after it all lead to
   * PlantEditBasePresenter. PlantEditFragment above leads to the separate PlantEditPresenter.
   */
  @Override
  public void inject(PlantEditBaseFragment plantEditBaseFragment) {
    injectPlantEditBaseFragment(plantEditBaseFragment);
  }

  @Override
  public void inject(PlantEditTaxonomyFragment plantEditTaxonomyFragment) {
    injectPlantEditTaxonomyFragment(plantEditTaxonomyFragment);
  }

  @Override
  public void inject(PlantEditProFragment plantEditProFragment) {
    injectPlantEditProFragment(plantEditProFragment);
  }

  @Override
  public void inject(PlantEditCustomFragment plantEditCustomFragment) {
    injectPlantEditCustomFragment(plantEditCustomFragment);
  }

  @Override
  public void inject(PlantEditPhotoFragment plantEditPhotoFragment) {
    injectPlantEditPhotoFragment(plantEditPhotoFragment);
  }

  @Override
  public void inject(PlantQRCodeExtraEditFragment plantQRCodeExtraEditFragment) {
    injectPlantQRCodeExtraEditFragment(plantQRCodeExtraEditFragment);
  }

  @Override
  public void inject(PlantQRCodePhotoEditFragment plantQRCodePhotoEditFragment) {
    injectPlantQRCodePhotoEditFragment(plantQRCodePhotoEditFragment);
  }

  @Override
  public void inject(QRCodeEditFragment qRCodeEditFragment) {
    injectQRCodeEditFragment(qRCodeEditFragment);
  }

  @Override
  public void inject(QRCodeEditBaseFragment qRCodeEditBaseFragment) {
    injectQRCodeEditBaseFragment(qRCodeEditBaseFragment);
  }

  @Override
  public void inject(QRCodeEditExtraFragment qRCodeEditExtraFragment) {
    injectQRCodeEditExtraFragment(qRCodeEditExtraFragment);
  }

  @Override
  public void inject(QRCodeEditPhotoFragment qRCodeEditPhotoFragment) {
    injectQRCodeEditPhotoFragment(qRCodeEditPhotoFragment);
  }

  @Override
  public void inject(QRCodeEditSelectErrorFragment qRCodeEditSelectErrorFragment) {
    injectQRCodeEditSelectErrorFragment(qRCodeEditSelectErrorFragment);
  }

  @Override
  public void inject(QRCodeEditPlantSelectFragment qRCodeEditPlantSelectFragment) {
    injectQRCodeEditPlantSelectFragment(qRCodeEditPlantSelectFragment);
  }

  @Override
  public void inject(QRCodeEditPartyASelectFragment qRCodeEditPartyASelectFragment) {
    injectQRCodeEditPartyASelectFragment(qRCodeEditPartyASelectFragment);
  }

  @Override
  public void inject(QRCodeEditLocationSelectFragment qRCodeEditLocationSelectFragment) {
    injectQRCodeEditLocationSelectFragment(qRCodeEditLocationSelectFragment);
  }

  /**
   * The three QR-code detail fragments each have their own presenter type: QRCodeDetailPresenter,
   * QRCodeDetailListPresenter and QRCodeDetailBasePresenter respectively.
   */
  @Override
  public void inject(QRCodeDetailFragment qRCodeDetailFragment) {
    injectQRCodeDetailFragment(qRCodeDetailFragment);
  }

  @Override
  public void inject(QRCodeDetailListFragment qRCodeDetailListFragment) {
    injectQRCodeDetailListFragment(qRCodeDetailListFragment);
  }

  @Override
  public void inject(QRCodeDetailBaseFragment qRCodeDetailBaseFragment) {
    injectQRCodeDetailBaseFragment(qRCodeDetailBaseFragment);
  }

  @Override
  public void inject(SettingFragment settingFragment) {
    injectSettingFragment(settingFragment);
  }

  @Override
  public void inject(ProfileFragment profileFragment) {
    injectProfileFragment(profileFragment);
  }

  @Override
  public void inject(ProfileEditFragment profileEditFragment) {
    injectProfileEditFragment(profileEditFragment);
  }

  @Override
  public void inject(NotifyFragment notifyFragment) {
    injectNotifyFragment(notifyFragment);
  }

  @Override
  public void inject(FeedbackFragment feedbackFragment) {
    injectFeedbackFragment(feedbackFragment);
  }

  @Override
  public void inject(PasswordFragment passwordFragment) {
    injectPasswordFragment(passwordFragment);
  }

  /**
   * Among the print-related overloads, only this one ends in EmptyPresenter. The library detail,
   * market and my-template fragments each get a presenter named after them.
   */
  @Override
  public void inject(PrintTemplateFragment printTemplateFragment) {
    injectPrintTemplateFragment(printTemplateFragment);
  }

  @Override
  public void inject(PrintLibraryDetailFragment printLibraryDetailFragment) {
    injectPrintLibraryDetailFragment(printLibraryDetailFragment);
  }

  @Override
  public void inject(PrintTemplateMarketFragment printTemplateMarketFragment) {
    injectPrintTemplateMarketFragment(printTemplateMarketFragment);
  }

  @Override
  public void inject(PrintTemplateMarketDetailFragment printTemplateMarketDetailFragment) {
    injectPrintTemplateMarketDetailFragment(printTemplateMarketDetailFragment);
  }

  @Override
  public void inject(MyPrintTemplateFragment myPrintTemplateFragment) {
    injectMyPrintTemplateFragment(myPrintTemplateFragment);
  }

  @Override
  public void inject(MyPrintTemplateDetailFragment myPrintTemplateDetailFragment) {
    injectMyPrintTemplateDetailFragment(myPrintTemplateDetailFragment);
  }

  /**
   * Helper pattern used by every private inject method: construct the presenter with its
   * no-argument constructor, pass it with the fragment to injectMPresenter, and return the same
   * fragment. The presenter is created inside the call, so injecting the same fragment twice hands
   * it a second, fresh presenter and nothing from the first is reused. Presenters receive no
   * dependencies from this component, not even the cached Activity.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, new HomePresenter());
    return instance;
  }

  private PlantListFragment injectPlantListFragment(PlantListFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, new PlantListPresenter());
    return instance;
  }

  private QRCodeListFragment injectQRCodeListFragment(QRCodeListFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, new QRCodeListPresenter());
    return instance;
  }

  private PrintLibraryFragment injectPrintLibraryFragment(PrintLibraryFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, new PrintLibraryPresenter());
    return instance;
  }

  private StatisticsFragment injectStatisticsFragment(StatisticsFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, new StatisticsPresenter());
    return instance;
  }

  /**
   * Same AuthPresenter type as the four auth helpers that follow. Each uses new, so this
   * fragment's presenter is independent of theirs.
   */
  private AuthFirstFragment injectAuthFirstFragment(AuthFirstFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, new AuthPresenter());
    return instance;
  }

  private AuthRegisterFragment injectAuthRegisterFragment(AuthRegisterFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, new AuthPresenter());
    return instance;
  }

  private AuthLoginFragment injectAuthLoginFragment(AuthLoginFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, new AuthPresenter());
    return instance;
  }

  private AuthForgetVerifyCodeFragment injectAuthForgetVerifyCodeFragment(
      AuthForgetVerifyCodeFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, new AuthPresenter());
    return instance;
  }

  private AuthForgetNewPasswordFragment injectAuthForgetNewPasswordFragment(
      AuthForgetNewPasswordFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, new AuthPresenter());
    return instance;
  }

  private NatureSelectFragment injectNatureSelectFragment(NatureSelectFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, new NaturePresenter());
    return instance;
  }

  /**
   * PlantEditFragment gets PlantEditPresenter, which is distinct from the PlantEditBasePresenter
   * given to its sibling plant-edit fragments below.
   */
  private PlantEditFragment injectPlantEditFragment(PlantEditFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, new PlantEditPresenter());
    return instance;
  }

  private PlantEditBaseFragment injectPlantEditBaseFragment(PlantEditBaseFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, new PlantEditBasePresenter());
    return instance;
  }

  private PlantEditTaxonomyFragment injectPlantEditTaxonomyFragment(
      PlantEditTaxonomyFragment instance) {
    // Taxonomy editing reuses PlantEditBasePresenter rather than a dedicated type. A change to
    // that presenter affects this fragment and every other helper that constructs it.
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, new PlantEditBasePresenter());
    return instance;
  }

  private PlantEditProFragment injectPlantEditProFragment(PlantEditProFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, new PlantEditBasePresenter());
    return instance;
  }

  private PlantEditCustomFragment injectPlantEditCustomFragment(PlantEditCustomFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, new PlantEditBasePresenter());
    return instance;
  }

  private PlantEditPhotoFragment injectPlantEditPhotoFragment(PlantEditPhotoFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, new PlantEditBasePresenter());
    return instance;
  }

  private PlantQRCodeExtraEditFragment injectPlantQRCodeExtraEditFragment(
      PlantQRCodeExtraEditFragment instance) {
    // EmptyPresenter is used here and for the other fragments below that have no dedicated
    // presenter type. The fragment still receives a non-null presenter object, since new cannot
    // yield null.
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, new EmptyPresenter());
    return instance;
  }

  private PlantQRCodePhotoEditFragment injectPlantQRCodePhotoEditFragment(
      PlantQRCodePhotoEditFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, new EmptyPresenter());
    return instance;
  }

  private QRCodeEditFragment injectQRCodeEditFragment(QRCodeEditFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, new QRCodeEditPresenter());
    return instance;
  }

  private QRCodeEditBaseFragment injectQRCodeEditBaseFragment(QRCodeEditBaseFragment instance) {
    // The base fragment of the QR-code edit flow gets EmptyPresenter, unlike QRCodeEditFragment
    // just above, which gets QRCodeEditPresenter.
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, new EmptyPresenter());
    return instance;
  }

  private QRCodeEditExtraFragment injectQRCodeEditExtraFragment(
      QRCodeEditExtraFragment instance) {
    // Although it belongs to the QR-code edit screens, this fragment and the photo one below
    // receive PlantEditBasePresenter. This ties them to the plant-edit presenter's behaviour.
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, new PlantEditBasePresenter());
    return instance;
  }

  private QRCodeEditPhotoFragment injectQRCodeEditPhotoFragment(QRCodeEditPhotoFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, new PlantEditBasePresenter());
    return instance;
  }

  private QRCodeEditSelectErrorFragment injectQRCodeEditSelectErrorFragment(
      QRCodeEditSelectErrorFragment instance) {
    // The error, plant, party and location selection fragments of the QR-code edit flow, here and
    // in the next three helpers, all receive EmptyPresenter.
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, new EmptyPresenter());
    return instance;
  }

  private QRCodeEditPlantSelectFragment injectQRCodeEditPlantSelectFragment(
      QRCodeEditPlantSelectFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, new EmptyPresenter());
    return instance;
  }

  private QRCodeEditPartyASelectFragment injectQRCodeEditPartyASelectFragment(
      QRCodeEditPartyASelectFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, new EmptyPresenter());
    return instance;
  }

  private QRCodeEditLocationSelectFragment injectQRCodeEditLocationSelectFragment(
      QRCodeEditLocationSelectFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, new EmptyPresenter());
    return instance;
  }

  private QRCodeDetailFragment injectQRCodeDetailFragment(QRCodeDetailFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, new QRCodeDetailPresenter());
    return instance;
  }

  private QRCodeDetailListFragment injectQRCodeDetailListFragment(
      QRCodeDetailListFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, new QRCodeDetailListPresenter());
    return instance;
  }

  private QRCodeDetailBaseFragment injectQRCodeDetailBaseFragment(
      QRCodeDetailBaseFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, new QRCodeDetailBasePresenter());
    return instance;
  }

  private SettingFragment injectSettingFragment(SettingFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, new SettingPresenter());
    return instance;
  }

  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, new ProfilePresenter());
    return instance;
  }

  private ProfileEditFragment injectProfileEditFragment(ProfileEditFragment instance) {
    // Shares the ProfilePresenter type with ProfileFragment above, but gets its own instance.
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, new ProfilePresenter());
    return instance;
  }

  private NotifyFragment injectNotifyFragment(NotifyFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, new NotifyPresenter());
    return instance;
  }

  private FeedbackFragment injectFeedbackFragment(FeedbackFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, new FeedbackPresenter());
    return instance;
  }

  private PasswordFragment injectPasswordFragment(PasswordFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, new PasswordPresenter());
    return instance;
  }

  private PrintTemplateFragment injectPrintTemplateFragment(PrintTemplateFragment instance) {
    // The only print-related fragment here paired with EmptyPresenter.
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, new EmptyPresenter());
    return instance;
  }

  private PrintLibraryDetailFragment injectPrintLibraryDetailFragment(
      PrintLibraryDetailFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, new PrintLibraryDetailPresenter());
    return instance;
  }

  private PrintTemplateMarketFragment injectPrintTemplateMarketFragment(
      PrintTemplateMarketFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, new PrintTemplateMarketPresenter());
    return instance;
  }

  private PrintTemplateMarketDetailFragment injectPrintTemplateMarketDetailFragment(
      PrintTemplateMarketDetailFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance,
        new PrintTemplateMarketDetailPresenter());
    return instance;
  }

  private MyPrintTemplateFragment injectMyPrintTemplateFragment(MyPrintTemplateFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, new MyPrintTemplatePresenter());
    return instance;
  }

  private MyPrintTemplateDetailFragment injectMyPrintTemplateDetailFragment(
      MyPrintTemplateDetailFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance,
        new MyPrintTemplateDetailPresenter());
    return instance;
  }

  /**
   * Collects the two dependencies before construction. Setters may be called in any order and more
   * than once, and the last non-null value is kept. build() may also be called repeatedly, and
   * each call yields a separate component with its own cached Activity provider.
   */
  public static final class Builder {
    /**
     * Must be non-null before build(). It can be set only through applicationComponent(), which
     * rejects null.
     */
    private ApplicationComponent applicationComponent;

    /**
     * Source of the Activity provider created in initialize. build() requires it.
     */
    private FragmentModule fragmentModule;

    /**
     * Private, so the only way to obtain a Builder is DaggerFragmentComponent.builder().
     */
    private Builder() {
    }

    /**
     * Validates both dependencies, then constructs the component. The checks run in this order, so
     * when both are missing the exception names FragmentModule.
     */
    public FragmentComponent build() {
      // The message uses the canonical class name, giving for example
      // "com.brimeno.qrcode.di.module.FragmentModule must be set" in this branch.
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      // Null here means applicationComponent() was never called, because that setter refuses null.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // The builder itself is passed so initialize can read the module. The component keeps no
      // reference to the builder once construction finishes.
      return new DaggerFragmentComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null module fails here
     * rather than later in build(). Returns this for chaining.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Same null rejection and chaining as fragmentModule(). Calling it again overwrites the
     * previously stored component.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
