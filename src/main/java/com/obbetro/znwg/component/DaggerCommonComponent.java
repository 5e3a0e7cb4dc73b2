/*
 * Fills the presenter fields of a BaseActivity from one PresenterModule instance. A caller gets a
 * Builder from builder(), gives it a non-null module, and calls build(), which refuses to continue
 * without a module. The built component keeps that module in a single field. Each call to in()
 * runs injectBaseActivity, which asks the module for each presenter in turn and passes the result
 * to the matching BaseActivity_MembersInjector setter. The component caches nothing itself, so
 * injecting two activities, or the same one twice, asks the module for every presenter again.
 */
package com.obbetro.znwg.component;

import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.base.BaseActivity_MembersInjector;
import com.obbetro.znwg.module.PresenterModule;
import com.obbetro.znwg.module.PresenterModule_ProvideAddPublicRepairPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideAddressBookPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideAttendanceStaticPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideAuthenticateHistoryPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideAuthenticatePresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideCarportApplyHistoryPassPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideCarportApplyHistoryPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideCarportApplyHistoryRefusePresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideCarportApplyNoPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideCarportApplyPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideCarportApplyYesPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideComplainDealPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideCurrentCommunityInfoPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideDynamicCommentPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideEmployeeApplyDealPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideEmployeeApplyDetailsPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideEmployeeInfoPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideFaqPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideFeedbackHistoryDetailPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideFeedbackHistoryPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideFeedbackPresnterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideFinancePayDetailsPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideGroupMessagePresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideIndustryInfoPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideInspectHistoryPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideInspectSummitPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideInspectionTaskDetailPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideInspectionTaskPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideInspectionTaskRecordPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideLinliDynamicDetailsPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideLinliMyDynamicPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideLoginPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideModifyMyInfoPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideModifyPasswordPresnterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideNeighborDynamicPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideNoticeDealPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvidePayRecordPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvidePaySearchPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvidePayStatisticsPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvidePublicRepairDetailPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvidePublishDynamicPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvidePunchCardPresnterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideRegisterPresnterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideRemoteOpenPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideRepairDispatchDetailPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideRepairDispatchPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideRepairHistoryDetaiPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideRepairReassignPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideRepairReceiptPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideReportReplyDetaiPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideReportReplyHistoryPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideReportReplyPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideScanOpenPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideScanQRLoginPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideSettingPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideSplashPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideStatiscsActivityPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideStatisticsCarPayPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideStatisticsCarPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideStatisticsCategoryPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideStatisticsHousePresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideStatisticsResidentPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideSubmitAuthenticatePresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideSwitchCommunityPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideTestCodePresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideVideoInfoPresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvideWatchEvaluatePresenterFactory;
import com.obbetro.znwg.module.PresenterModule_ProvoideUpdatePresenterFactory;

import dagger.internal.Preconditions;

/**
 * Implements the single CommonComponent method. Instances can only be made through the nested
 * Builder, because the constructor is private.
 */
public final class DaggerCommonComponent implements CommonComponent {
  /**
   * Set once in initialize from the builder and only read after that; it is the one source of
   * every presenter handed to the activity, and build guarantees it is non-null.
   */
  private PresenterModule presenterModule;

  /**
   * Delegates to initialize so that copying state lives in one place; by the time this runs, the
   * builder has already rejected a missing module.
   */
  private DaggerCommonComponent(Builder builder) {  initialize(builder);}

  /**
   * Each call returns a new, empty Builder, so separate callers never share a half-configured
   * builder.
   */
  public static Builder builder() {  return new Builder();}

  /**
   * Copies the module reference out of the builder. Because the component holds its own reference,
   * calling presenterModule again on the same builder after build does not change a component that
   * was already built.
   */
  private void initialize(final Builder builder) {
    // The builder's field is read once here and the builder object itself is not kept, so it can
    // be discarded or reused after build.
    this.presenterModule = builder.presenterModule;

  }

  /**
   * Entry point for activities: after this returns, each field set by the injector holds a value
   * obtained from the module during this call.
   */
  @Override
  public void in(BaseActivity activity) {
    // injectBaseActivity returns the same object it was given, so its result is not needed here
    // and is dropped.
    injectBaseActivity(activity);
  }

  /**
   * Runs the injector setters one after another, each with a value produced from presenterModule
   * at that moment. The setters always run in the fixed top-to-bottom order below, so any provider
   * in the module that has side effects sees them in that order, from the complain-deal presenter
   * through to the pay-statistics presenter.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    // Each line pairs a factory's proxy method, which takes the module, with the injector setter
    // for the same presenter. A new presenter field needs its own line of this form here, or in()
    // leaves that field untouched.
    BaseActivity_MembersInjector.injectComplainDealPresenter(instance, PresenterModule_ProvideComplainDealPresenterFactory.proxyProvideComplainDealPresenter(presenterModule));
    BaseActivity_MembersInjector.injectNoticeDealPresenter(instance, PresenterModule_ProvideNoticeDealPresenterFactory.proxyProvideNoticeDealPresenter(presenterModule));
    BaseActivity_MembersInjector.injectCarportApplyPresenter(instance, PresenterModule_ProvideCarportApplyPresenterFactory.proxyProvideCarportApplyPresenter(presenterModule));
    BaseActivity_MembersInjector.injectFinancePayDetailsPresenter(instance, PresenterModule_ProvideFinancePayDetailsPresenterFactory.proxyProvideFinancePayDetailsPresenter(presenterModule));
    BaseActivity_MembersInjector.injectCarportApplyNoPresenter(instance, PresenterModule_ProvideCarportApplyNoPresenterFactory.proxyProvideCarportApplyNoPresenter(presenterModule));
    BaseActivity_MembersInjector.injectCarportApplyYesPresenter(instance, PresenterModule_ProvideCarportApplyYesPresenterFactory.proxyProvideCarportApplyYesPresenter(presenterModule));
    BaseActivity_MembersInjector.injectCarportApplyHistoryPresenter(instance, PresenterModule_ProvideCarportApplyHistoryPresenterFactory.proxyProvideCarportApplyHistoryPresenter(presenterModule));
    BaseActivity_MembersInjector.injectCarportApplyHistoryPassPresenter(instance, PresenterModule_ProvideCarportApplyHistoryPassPresenterFactory.proxyProvideCarportApplyHistoryPassPresenter(presenterModule));
    BaseActivity_MembersInjector.injectCarportApplyHistoryRefusePresenter(instance, PresenterModule_ProvideCarportApplyHistoryRefusePresenterFactory.proxyProvideCarportApplyHistoryRefusePresenter(presenterModule));
    BaseActivity_MembersInjector.injectRepairDispatchPresenter(instance, PresenterModule_ProvideRepairDispatchPresenterFactory.proxyProvideRepairDispatchPresenter(presenterModule));
    BaseActivity_MembersInjector.injectRepairDispatchDetailPresenter(instance, PresenterModule_ProvideRepairDispatchDetailPresenterFactory.proxyProvideRepairDispatchDetailPresenter(presenterModule));
    BaseActivity_MembersInjector.injectLoginPresenter(instance, PresenterModule_ProvideLoginPresenterFactory.proxyProvideLoginPresenter(presenterModule));
    // The report reply detail, history and reply presenters are filled in that order; the Detai
    // spelling appears in both the factory and injector names and must be matched exactly on both
    // sides.
    BaseActivity_MembersInjector.injectReportReplyDetaiPresenter(instance, PresenterModule_ProvideReportReplyDetaiPresenterFactory.proxyProvideReportReplyDetaiPresenter(presenterModule));
    BaseActivity_MembersInjector.injectReportReplyHistoryPresenter(instance, PresenterModule_ProvideReportReplyHistoryPresenterFactory.proxyProvideReportReplyHistoryPresenter(presenterModule));
    BaseActivity_MembersInjector.injectReportReplyPresenter(instance, PresenterModule_ProvideReportReplyPresenterFactory.proxyProvideReportReplyPresenter(presenterModule));
    BaseActivity_MembersInjector.injectRepairReceiptPresenter(instance, PresenterModule_ProvideRepairReceiptPresenterFactory.proxyProvideRepairReceiptPresenter(presenterModule));
    BaseActivity_MembersInjector.injectRepairReassignPresenter(instance, PresenterModule_ProvideRepairReassignPresenterFactory.proxyProvideRepairReassignPresenter(presenterModule));
    BaseActivity_MembersInjector.injectRepairHistoryDetaiPresenter(instance, PresenterModule_ProvideRepairHistoryDetaiPresenterFactory.proxyProvideRepairHistoryDetaiPresenter(presenterModule));
    BaseActivity_MembersInjector.injectAuthenticatePresenter(instance, PresenterModule_ProvideAuthenticatePresenterFactory.proxyProvideAuthenticatePresenter(presenterModule));
    BaseActivity_MembersInjector.injectAuthenticateHistoryPresenter(instance, PresenterModule_ProvideAuthenticateHistoryPresenterFactory.proxyProvideAuthenticateHistoryPresenter(presenterModule));
    BaseActivity_MembersInjector.injectSubmitAuthenticatePresenter(instance, PresenterModule_ProvideSubmitAuthenticatePresenterFactory.proxyProvideSubmitAuthenticatePresenter(presenterModule));
    BaseActivity_MembersInjector.injectSplashPresenter(instance, PresenterModule_ProvideSplashPresenterFactory.proxyProvideSplashPresenter(presenterModule));
    BaseActivity_MembersInjector.injectInspectHistoryPresenter(instance, PresenterModule_ProvideInspectHistoryPresenterFactory.proxyProvideInspectHistoryPresenter(presenterModule));
    BaseActivity_MembersInjector.injectInspectSummitPresenter(instance, PresenterModule_ProvideInspectSummitPresenterFactory.proxyProvideInspectSummitPresenter(presenterModule));
    BaseActivity_MembersInjector.injectGroupMessagePresenter(instance, PresenterModule_ProvideGroupMessagePresenterFactory.proxyProvideGroupMessagePresenter(presenterModule));
    // Here the factory and its proxy method are spelled Provoide, unlike every other line, while
    // the setter is injectUpdatePresenter; a search for the Provide prefix will not find this
    // pairing.
    BaseActivity_MembersInjector.injectUpdatePresenter(instance, PresenterModule_ProvoideUpdatePresenterFactory.proxyProvoideUpdatePresenter(presenterModule));
    BaseActivity_MembersInjector.injectAddPublicRepairPresenter(instance, PresenterModule_ProvideAddPublicRepairPresenterFactory.proxyProvideAddPublicRepairPresenter(presenterModule));
    BaseActivity_MembersInjector.injectPublicRepairDetailPresenter(instance, PresenterModule_ProvidePublicRepairDetailPresenterFactory.proxyProvidePublicRepairDetailPresenter(presenterModule));
    BaseActivity_MembersInjector.injectScanQRLoginPresenter(instance, PresenterModule_ProvideScanQRLoginPresenterFactory.proxyProvideScanQRLoginPresenter(presenterModule));
    BaseActivity_MembersInjector.injectScanOpenPresenter(instance, PresenterModule_ProvideScanOpenPresenterFactory.proxyProvideScanOpenPresenter(presenterModule));
    BaseActivity_MembersInjector.injectRemoteOpenPresenter(instance, PresenterModule_ProvideRemoteOpenPresenterFactory.proxyProvideRemoteOpenPresenter(presenterModule));
    BaseActivity_MembersInjector.injectTestCodePresenter(instance, PresenterModule_ProvideTestCodePresenterFactory.proxyProvideTestCodePresenter(presenterModule));
    BaseActivity_MembersInjector.injectVideoInfoPresenter(instance, PresenterModule_ProvideVideoInfoPresenterFactory.proxyProvideVideoInfoPresenter(presenterModule));
    BaseActivity_MembersInjector.injectAddressBookPresenter(instance, PresenterModule_ProvideAddressBookPresenterFactory.proxyProvideAddressBookPresenter(presenterModule));
    BaseActivity_MembersInjector.injectNeighborDynamicPresenter(instance, PresenterModule_ProvideNeighborDynamicPresenterFactory.proxyProvideNeighborDynamicPresenter(presenterModule));
    BaseActivity_MembersInjector.injectPublishDynamicPresenter(instance, PresenterModule_ProvidePublishDynamicPresenterFactory.proxyProvidePublishDynamicPresenter(presenterModule));
    BaseActivity_MembersInjector.injectLinliDynamicDetailsPresenter(instance, PresenterModule_ProvideLinliDynamicDetailsPresenterFactory.proxyProvideLinliDynamicDetailsPresenter(presenterModule));
    // Setter and factory names differ on this line and the next: the my-dynamic field is filled
    // from the LinliMyDynamic provider, and the comment field from the DynamicComment provider.
    BaseActivity_MembersInjector.injectMyDynamicPresenter(instance, PresenterModule_ProvideLinliMyDynamicPresenterFactory.proxyProvideLinliMyDynamicPresenter(presenterModule));
    BaseActivity_MembersInjector.injectCommentPresenter(instance, PresenterModule_ProvideDynamicCommentPresenterFactory.proxyProvideDynamicCommentPresenter(presenterModule));
    BaseActivity_MembersInjector.injectSettingPresenter(instance, PresenterModule_ProvideSettingPresenterFactory.proxyProvideSettingPresenter(presenterModule));
    // Several names from here on end in Presnter; the injector setter and the factory use the same
    // spelling, so both must keep it for the pairing to match.
    BaseActivity_MembersInjector.injectRegisterPresnter(instance, PresenterModule_ProvideRegisterPresnterFactory.proxyProvideRegisterPresnter(presenterModule));
    BaseActivity_MembersInjector.injectModifyPasswordPresnter(instance, PresenterModule_ProvideModifyPasswordPresnterFactory.proxyProvideModifyPasswordPresnter(presenterModule));
    BaseActivity_MembersInjector.injectSwitchCommunityPresenter(instance, PresenterModule_ProvideSwitchCommunityPresenterFactory.proxyProvideSwitchCommunityPresenter(presenterModule));
    BaseActivity_MembersInjector.injectCurrentCommunityInfoPresenter(instance, PresenterModule_ProvideCurrentCommunityInfoPresenterFactory.proxyProvideCurrentCommunityInfoPresenter(presenterModule));
    BaseActivity_MembersInjector.injectEmployeeApplyDealPresenter(instance, PresenterModule_ProvideEmployeeApplyDealPresenterFactory.proxyProvideEmployeeApplyDealPresenter(presenterModule));
    // The category, house, car, resident and car-pay statistics presenters are set one after
    // another; the StatiscsActivity presenter further down is a separate field with its own
    // factory.
    BaseActivity_MembersInjector.injectStatisticsCategoryPresenter(instance, PresenterModule_ProvideStatisticsCategoryPresenterFactory.proxyProvideStatisticsCategoryPresenter(presenterModule));
    BaseActivity_MembersInjector.injectStatisticsHousePresenter(instance, PresenterModule_ProvideStatisticsHousePresenterFactory.proxyProvideStatisticsHousePresenter(presenterModule));
    BaseActivity_MembersInjector.injectStatisticsCarPresenter(instance, PresenterModule_ProvideStatisticsCarPresenterFactory.proxyProvideStatisticsCarPresenter(presenterModule));
    BaseActivity_MembersInjector.injectStatisticsResidentPresenter(instance, PresenterModule_ProvideStatisticsResidentPresenterFactory.proxyProvideStatisticsResidentPresenter(presenterModule));
    BaseActivity_MembersInjector.injectStatisticsCarPayPresenter(instance, PresenterModule_ProvideStatisticsCarPayPresenterFactory.proxyProvideStatisticsCarPayPresenter(presenterModule));
    BaseActivity_MembersInjector.injectEmployeeInfoPresenter(instance, PresenterModule_ProvideEmployeeInfoPresenterFactory.proxyProvideEmployeeInfoPresenter(presenterModule));
    BaseActivity_MembersInjector.injectFeedbackPresnter(instance, PresenterModule_ProvideFeedbackPresnterFactory.proxyProvideFeedbackPresnter(presenterModule));
    BaseActivity_MembersInjector.injectFeedbackHistoryPresenter(instance, PresenterModule_ProvideFeedbackHistoryPresenterFactory.proxyProvideFeedbackHistoryPresenter(presenterModule));
    BaseActivity_MembersInjector.injectFeedbackHistoryDetailPresenter(instance, PresenterModule_ProvideFeedbackHistoryDetailPresenterFactory.proxyProvideFeedbackHistoryDetailPresenter(presenterModule));
    BaseActivity_MembersInjector.injectFaqPresenter(instance, PresenterModule_ProvideFaqPresenterFactory.proxyProvideFaqPresenter(presenterModule));
    BaseActivity_MembersInjector.injectModifyMyInfoPresenter(instance, PresenterModule_ProvideModifyMyInfoPresenterFactory.proxyProvideModifyMyInfoPresenter(presenterModule));
    BaseActivity_MembersInjector.injectEmployeeApplyDetailsPresenter(instance, PresenterModule_ProvideEmployeeApplyDetailsPresenterFactory.proxyProvideEmployeeApplyDetailsPresenter(presenterModule));
    // The inspection task list, detail and record fields are filled from three separate provider
    // calls, one per field.
    BaseActivity_MembersInjector.injectInspectionTaskPresenter(instance, PresenterModule_ProvideInspectionTaskPresenterFactory.proxyProvideInspectionTaskPresenter(presenterModule));
    BaseActivity_MembersInjector.injectInspectionTaskDetailPresenter(instance, PresenterModule_ProvideInspectionTaskDetailPresenterFactory.proxyProvideInspectionTaskDetailPresenter(presenterModule));
    BaseActivity_MembersInjector.injectInspectionTaskRecordPresenter(instance, PresenterModule_ProvideInspectionTaskRecordPresenterFactory.proxyProvideInspectionTaskRecordPresenter(presenterModule));
    BaseActivity_MembersInjector.injectIndustryInfoPresenter(instance, PresenterModule_ProvideIndustryInfoPresenterFactory.proxyProvideIndustryInfoPresenter(presenterModule));
    BaseActivity_MembersInjector.injectAttendanceStaticPresenter(instance, PresenterModule_ProvideAttendanceStaticPresenterFactory.proxyProvideAttendanceStaticPresenter(presenterModule));
    BaseActivity_MembersInjector.injectPunchCardPresnter(instance, PresenterModule_ProvidePunchCardPresnterFactory.proxyProvidePunchCardPresnter(presenterModule));
    BaseActivity_MembersInjector.injectStatiscsActivityPresenter(instance, PresenterModule_ProvideStatiscsActivityPresenterFactory.proxyProvideStatiscsActivityPresenter(presenterModule));
    BaseActivity_MembersInjector.injectPaySearchPresenter(instance, PresenterModule_ProvidePaySearchPresenterFactory.proxyProvidePaySearchPresenter(presenterModule));
    BaseActivity_MembersInjector.injectPayRecordPresenter(instance, PresenterModule_ProvidePayRecordPresenterFactory.proxyProvidePayRecordPresenter(presenterModule));
    BaseActivity_MembersInjector.injectWatchEvaluatePresenter(instance, PresenterModule_ProvideWatchEvaluatePresenterFactory.proxyProvideWatchEvaluatePresenter(presenterModule));
    // This is the last setter in the sequence; a presenter added after it must still come before
    // the return statement.
    BaseActivity_MembersInjector.injectPayStatisticsPresenter(instance, PresenterModule_ProvidePayStatisticsPresenterFactory.proxyProvidePayStatisticsPresenter(presenterModule));
    // Returns the argument unchanged; in() does not use this value.
    return instance;
  }

  /**
   * Collects the module before any component exists. A builder may be built more than once, and
   * every component built from it then shares the same module reference.
   */
  public static final class Builder {
    /**
     * Null until presenterModule(...) is called; build checks it before creating a component.
     */
    private PresenterModule presenterModule;

    /**
     * Private, so the static builder() method is the only way to obtain a builder.
     */
    private Builder() {
    }

    /**
     * Returns the interface type, so callers see only in(). Example: builder().build() with no
     * module throws IllegalStateException, while builder().presenterModule(m).build() returns a
     * component holding m.
     */
    public CommonComponent build() {
      if (presenterModule == null) {
        // The message names the module class by its canonical name, giving
        // com.obbetro.znwg.module.PresenterModule must be set.
        throw new IllegalStateException(PresenterModule.class.getCanonicalName() + " must be set");
      }
      // Passes the builder itself; the constructor reads only its module field.
      return new DaggerCommonComponent(this);
    }

    /**
     * Setter for the required module; calling it again before build replaces the earlier value.
     */
    public Builder presenterModule(PresenterModule presenterModule) {
      // Preconditions.checkNotNull rejects null immediately with a NullPointerException, so a null
      // module fails here rather than later inside build.
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      // Returns the same builder so the setter can be chained with build().
      return this;
    }
  }
}
