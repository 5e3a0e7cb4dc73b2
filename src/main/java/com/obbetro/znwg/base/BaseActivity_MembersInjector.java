/*
 * Fills the @Inject presenter fields of a BaseActivity from Dagger providers. The constructor and
 * create only store one javax.inject.Provider per field, so no presenter is built until
 * injectMembers runs. That method then calls get() on each provider in field order and hands each
 * result to the matching static inject method. Every call of injectMembers asks every provider
 * again. Whether two activities injected in turn receive the same presenter objects depends on
 * each provider's binding.
 */
package com.obbetro.znwg.base;

import com.obbetro.znwg.presenter.activity.AddPublicRepairPresenter;
import com.obbetro.znwg.presenter.activity.AddressBookPresenter;
import com.obbetro.znwg.presenter.activity.AttendanceStaticPresenter;
import com.obbetro.znwg.presenter.activity.AuthenticateHistoryPresenter;
import com.obbetro.znwg.presenter.activity.AuthenticatePresenter;
import com.obbetro.znwg.presenter.activity.CarportApplyHistoryPassPresenter;
import com.obbetro.znwg.presenter.activity.CarportApplyHistoryPresenter;
import com.obbetro.znwg.presenter.activity.CarportApplyHistoryRefusePresenter;
import com.obbetro.znwg.presenter.activity.CarportApplyNoPresenter;
import com.obbetro.znwg.presenter.activity.CarportApplyPresenter;
import com.obbetro.znwg.presenter.activity.CarportApplyYesPresenter;
import com.obbetro.znwg.presenter.activity.ComplainDealPresenter;
import com.obbetro.znwg.presenter.activity.CurrentCommunityInfoPresenter;
import com.obbetro.znwg.presenter.activity.DynamicCommentPresenter;
import com.obbetro.znwg.presenter.activity.EmployeeApplyDealPresenter;
import com.obbetro.znwg.presenter.activity.EmployeeApplyDetailsPresenter;
import com.obbetro.znwg.presenter.activity.EmployeeInfoPresenter;
import com.obbetro.znwg.presenter.activity.FaqPresenter;
import com.obbetro.znwg.presenter.activity.FeedbackHistoryDetailPresenter;
import com.obbetro.znwg.presenter.activity.FeedbackHistoryPresenter;
import com.obbetro.znwg.presenter.activity.FeedbackPresnter;
import com.obbetro.znwg.presenter.activity.FinancePayDetailsPresenter;
import com.obbetro.znwg.presenter.activity.GroupMessagePresenter;
import com.obbetro.znwg.presenter.activity.IndustryInfoPresenter;
import com.obbetro.znwg.presenter.activity.InspectHistoryPresenter;
import com.obbetro.znwg.presenter.activity.InspectSummitPresenter;
import com.obbetro.znwg.presenter.activity.InspectionTaskDetailPresenter;
import com.obbetro.znwg.presenter.activity.InspectionTaskPresenter;
import com.obbetro.znwg.presenter.activity.InspectionTaskRecordPresenter;
import com.obbetro.znwg.presenter.activity.LinliDynamicDetailsPresenter;
import com.obbetro.znwg.presenter.activity.LoginPresenter;
import com.obbetro.znwg.presenter.activity.ModifyMyInfoPresenter;
import com.obbetro.znwg.presenter.activity.ModifyPasswordPresnter;
import com.obbetro.znwg.presenter.activity.MyDynamicPresenter;
import com.obbetro.znwg.presenter.activity.NeighborDynamicPresenter;
import com.obbetro.znwg.presenter.activity.NoticeDealPresenter;
import com.obbetro.znwg.presenter.activity.PayRecordPresenter;
import com.obbetro.znwg.presenter.activity.PaySearchPresenter;
import com.obbetro.znwg.presenter.activity.PayStatisticsPresenter;
import com.obbetro.znwg.presenter.activity.PublicRepairDetailPresenter;
import com.obbetro.znwg.presenter.activity.PublishDynamicPresenter;
import com.obbetro.znwg.presenter.activity.PunchCardPresnter;
import com.obbetro.znwg.presenter.activity.RegisterPresnter;
import com.obbetro.znwg.presenter.activity.RemoteOpenPresenter;
import com.obbetro.znwg.presenter.activity.RepairDispatchDetailPresenter;
import com.obbetro.znwg.presenter.activity.RepairDispatchPresenter;
import com.obbetro.znwg.presenter.activity.RepairHistoryDetaiPresenter;
import com.obbetro.znwg.presenter.activity.RepairReassignPresenter;
import com.obbetro.znwg.presenter.activity.RepairReceiptPresenter;
import com.obbetro.znwg.presenter.activity.ReportReplyDetaiPresenter;
import com.obbetro.znwg.presenter.activity.ReportReplyHistoryPresenter;
import com.obbetro.znwg.presenter.activity.ReportReplyPresenter;
import com.obbetro.znwg.presenter.activity.ScanOpenPresenter;
import com.obbetro.znwg.presenter.activity.ScanQRLoginPresenter;
import com.obbetro.znwg.presenter.activity.SettingPresenter;
import com.obbetro.znwg.presenter.activity.SplashPresenter;
import com.obbetro.znwg.presenter.activity.StatiscsActivityPresenter;
import com.obbetro.znwg.presenter.activity.StatisticsCarPayPresenter;
import com.obbetro.znwg.presenter.activity.StatisticsCarPresenter;
import com.obbetro.znwg.presenter.activity.StatisticsCategoryPresenter;
import com.obbetro.znwg.presenter.activity.StatisticsHousePresenter;
import com.obbetro.znwg.presenter.activity.StatisticsResidentPresenter;
import com.obbetro.znwg.presenter.activity.SubmitAuthenticatePresenter;
import com.obbetro.znwg.presenter.activity.SwitchCommunityPresenter;
import com.obbetro.znwg.presenter.activity.TestCodePresenter;
import com.obbetro.znwg.presenter.activity.UpdatePresenter;
import com.obbetro.znwg.presenter.activity.VideoInfoPresenter;
import com.obbetro.znwg.presenter.activity.WatchEvaluatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets each @Inject presenter field declared on BaseActivity by direct assignment, so those fields
 * cannot be private. DaggerCommonComponent calls the static inject methods one by one.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * All provider fields are final and set only by the constructor, so one injector can serve any
   * number of activities with the same providers. This one is asked first in injectMembers, so if
   * its get() throws, no field of the activity is touched.
   */
  private final Provider<SplashPresenter> splashPresenterProvider;
  private final Provider<LoginPresenter> loginPresenterProvider;
  private final Provider<RegisterPresnter> registerPresnterProvider;
  private final Provider<TestCodePresenter> testCodePresenterProvider;
  private final Provider<UpdatePresenter> updatePresenterProvider;
  private final Provider<ScanQRLoginPresenter> scanQRLoginPresenterProvider;
  private final Provider<CurrentCommunityInfoPresenter> currentCommunityInfoPresenterProvider;
  private final Provider<EmployeeInfoPresenter> employeeInfoPresenterProvider;
  private final Provider<SwitchCommunityPresenter> switchCommunityPresenterProvider;
  private final Provider<RemoteOpenPresenter> remoteOpenPresenterProvider;
  private final Provider<VideoInfoPresenter> videoInfoPresenterProvider;
  private final Provider<AddressBookPresenter> addressBookPresenterProvider;
  private final Provider<ModifyMyInfoPresenter> modifyMyInfoPresenterProvider;
  private final Provider<SettingPresenter> settingPresenterProvider;
  private final Provider<ModifyPasswordPresnter> modifyPasswordPresnterProvider;
  private final Provider<FeedbackPresnter> feedbackPresnterProvider;
  private final Provider<FaqPresenter> faqPresenterProvider;
  private final Provider<FeedbackHistoryPresenter> feedbackHistoryPresenterProvider;
  private final Provider<FeedbackHistoryDetailPresenter> feedbackHistoryDetailPresenterProvider;
  private final Provider<IndustryInfoPresenter> industryInfoPresenterProvider;
  private final Provider<MyDynamicPresenter> myDynamicPresenterProvider;
  private final Provider<NeighborDynamicPresenter> neighborDynamicPresenterProvider;
  private final Provider<LinliDynamicDetailsPresenter> linliDynamicDetailsPresenterProvider;
  /**
   * It holds the DynamicCommentPresenter provider and is named after its target field,
   * commentPresenter, rather than after its type, so a search by the type's name will not find it.
   */
  private final Provider<DynamicCommentPresenter> commentPresenterProvider;
  private final Provider<PunchCardPresnter> punchCardPresnterProvider;
  private final Provider<AttendanceStaticPresenter> attendanceStaticPresenterProvider;
  private final Provider<PublishDynamicPresenter> publishDynamicPresenterProvider;
  private final Provider<GroupMessagePresenter> groupMessagePresenterProvider;
  private final Provider<FinancePayDetailsPresenter> financePayDetailsPresenterProvider;
  private final Provider<CarportApplyPresenter> carportApplyPresenterProvider;
  private final Provider<CarportApplyHistoryPresenter> carportApplyHistoryPresenterProvider;
  private final Provider<CarportApplyYesPresenter> carportApplyYesPresenterProvider;
  private final Provider<CarportApplyNoPresenter> carportApplyNoPresenterProvider;
  private final Provider<CarportApplyHistoryPassPresenter> carportApplyHistoryPassPresenterProvider;
  private final Provider<CarportApplyHistoryRefusePresenter> carportApplyHistoryRefusePresenterProvider;
  private final Provider<AuthenticatePresenter> authenticatePresenterProvider;
  private final Provider<AuthenticateHistoryPresenter> authenticateHistoryPresenterProvider;
  private final Provider<SubmitAuthenticatePresenter> submitAuthenticatePresenterProvider;
  private final Provider<EmployeeApplyDetailsPresenter> employeeApplyDetailsPresenterProvider;
  private final Provider<EmployeeApplyDealPresenter> employeeApplyDealPresenterProvider;
  private final Provider<NoticeDealPresenter> noticeDealPresenterProvider;
  private final Provider<ComplainDealPresenter> complainDealPresenterProvider;
  private final Provider<AddPublicRepairPresenter> addPublicRepairPresenterProvider;
  private final Provider<PublicRepairDetailPresenter> publicRepairDetailPresenterProvider;
  private final Provider<ReportReplyPresenter> reportReplyPresenterProvider;
  private final Provider<ReportReplyHistoryPresenter> reportReplyHistoryPresenterProvider;
  private final Provider<ReportReplyDetaiPresenter> reportReplyDetaiPresenterProvider;
  private final Provider<RepairReceiptPresenter> repairReceiptPresenterProvider;
  private final Provider<RepairHistoryDetaiPresenter> repairHistoryDetaiPresenterProvider;
  private final Provider<WatchEvaluatePresenter> watchEvaluatePresenterProvider;
  private final Provider<RepairDispatchPresenter> repairDispatchPresenterProvider;
  private final Provider<RepairDispatchDetailPresenter> repairDispatchDetailPresenterProvider;
  private final Provider<PayStatisticsPresenter> payStatisticsPresenterProvider;
  private final Provider<PayRecordPresenter> payRecordPresenterProvider;
  private final Provider<PaySearchPresenter> paySearchPresenterProvider;
  private final Provider<InspectionTaskDetailPresenter> inspectionTaskDetailPresenterProvider;
  private final Provider<InspectionTaskPresenter> inspectionTaskPresenterProvider;
  private final Provider<InspectHistoryPresenter> inspectHistoryPresenterProvider;
  private final Provider<InspectSummitPresenter> inspectSummitPresenterProvider;
  private final Provider<InspectionTaskRecordPresenter> inspectionTaskRecordPresenterProvider;
  private final Provider<StatisticsCategoryPresenter> statisticsCategoryPresenterProvider;
  private final Provider<StatiscsActivityPresenter> statiscsActivityPresenterProvider;
  private final Provider<StatisticsCarPresenter> statisticsCarPresenterProvider;
  private final Provider<StatisticsCarPayPresenter> statisticsCarPayPresenterProvider;
  private final Provider<StatisticsHousePresenter> statisticsHousePresenterProvider;
  private final Provider<StatisticsResidentPresenter> statisticsResidentPresenterProvider;
  private final Provider<ScanOpenPresenter> scanOpenPresenterProvider;
  /**
   * Last in the constructor, in create and in injectMembers alike. Adding a presenter needs a new
   * field here, a parameter at the same spot in both signatures, a get() call and an inject
   * method.
   */
  private final Provider<RepairReassignPresenter> repairReassignPresenterProvider;

  /**
   * The 68 parameters are positional and must line up with the fields. Because every Provider type
   * argument differs, a swapped pair fails to compile instead of wiring one presenter into
   * another's field.
   */
  public BaseActivity_MembersInjector(
      Provider<SplashPresenter> splashPresenterProvider,
      Provider<LoginPresenter> loginPresenterProvider,
      Provider<RegisterPresnter> registerPresnterProvider,
      Provider<TestCodePresenter> testCodePresenterProvider,
      Provider<UpdatePresenter> updatePresenterProvider,
      Provider<ScanQRLoginPresenter> scanQRLoginPresenterProvider,
      Provider<CurrentCommunityInfoPresenter> currentCommunityInfoPresenterProvider,
      Provider<EmployeeInfoPresenter> employeeInfoPresenterProvider,
      Provider<SwitchCommunityPresenter> switchCommunityPresenterProvider,
      Provider<RemoteOpenPresenter> remoteOpenPresenterProvider,
      Provider<VideoInfoPresenter> videoInfoPresenterProvider,
      Provider<AddressBookPresenter> addressBookPresenterProvider,
      Provider<ModifyMyInfoPresenter> modifyMyInfoPresenterProvider,
      Provider<SettingPresenter> settingPresenterProvider,
      Provider<ModifyPasswordPresnter> modifyPasswordPresnterProvider,
      Provider<FeedbackPresnter> feedbackPresnterProvider,
      Provider<FaqPresenter> faqPresenterProvider,
      Provider<FeedbackHistoryPresenter> feedbackHistoryPresenterProvider,
      Provider<FeedbackHistoryDetailPresenter> feedbackHistoryDetailPresenterProvider,
      Provider<IndustryInfoPresenter> industryInfoPresenterProvider,
      Provider<MyDynamicPresenter> myDynamicPresenterProvider,
      Provider<NeighborDynamicPresenter> neighborDynamicPresenterProvider,
      Provider<LinliDynamicDetailsPresenter> linliDynamicDetailsPresenterProvider,
      Provider<DynamicCommentPresenter> commentPresenterProvider,
      Provider<PunchCardPresnter> punchCardPresnterProvider,
      Provider<AttendanceStaticPresenter> attendanceStaticPresenterProvider,
      Provider<PublishDynamicPresenter> publishDynamicPresenterProvider,
      Provider<GroupMessagePresenter> groupMessagePresenterProvider,
      Provider<FinancePayDetailsPresenter> financePayDetailsPresenterProvider,
      Provider<CarportApplyPresenter> carportApplyPresenterProvider,
      Provider<CarportApplyHistoryPresenter> carportApplyHistoryPresenterProvider,
      Provider<CarportApplyYesPresenter> carportApplyYesPresenterProvider,
      Provider<CarportApplyNoPresenter> carportApplyNoPresenterProvider,
      Provider<CarportApplyHistoryPassPresenter> carportApplyHistoryPassPresenterProvider,
      Provider<CarportApplyHistoryRefusePresenter> carportApplyHistoryRefusePresenterProvider,
      Provider<AuthenticatePresenter> authenticatePresenterProvider,
      Provider<AuthenticateHistoryPresenter> authenticateHistoryPresenterProvider,
      Provider<SubmitAuthenticatePresenter> submitAuthenticatePresenterProvider,
      Provider<EmployeeApplyDetailsPresenter> employeeApplyDetailsPresenterProvider,
      Provider<EmployeeApplyDealPresenter> employeeApplyDealPresenterProvider,
      Provider<NoticeDealPresenter> noticeDealPresenterProvider,
      Provider<ComplainDealPresenter> complainDealPresenterProvider,
      Provider<AddPublicRepairPresenter> addPublicRepairPresenterProvider,
      Provider<PublicRepairDetailPresenter> publicRepairDetailPresenterProvider,
      Provider<ReportReplyPresenter> reportReplyPresenterProvider,
      Provider<ReportReplyHistoryPresenter> reportReplyHistoryPresenterProvider,
      Provider<ReportReplyDetaiPresenter> reportReplyDetaiPresenterProvider,
      Provider<RepairReceiptPresenter> repairReceiptPresenterProvider,
      Provider<RepairHistoryDetaiPresenter> repairHistoryDetaiPresenterProvider,
      Provider<WatchEvaluatePresenter> watchEvaluatePresenterProvider,
      Provider<RepairDispatchPresenter> repairDispatchPresenterProvider,
      Provider<RepairDispatchDetailPresenter> repairDispatchDetailPresenterProvider,
      Provider<PayStatisticsPresenter> payStatisticsPresenterProvider,
      Provider<PayRecordPresenter> payRecordPresenterProvider,
      Provider<PaySearchPresenter> paySearchPresenterProvider,
      Provider<InspectionTaskDetailPresenter> inspectionTaskDetailPresenterProvider,
      Provider<InspectionTaskPresenter> inspectionTaskPresenterProvider,
      Provider<InspectHistoryPresenter> inspectHistoryPresenterProvider,
      Provider<InspectSummitPresenter> inspectSummitPresenterProvider,
      Provider<InspectionTaskRecordPresenter> inspectionTaskRecordPresenterProvider,
      Provider<StatisticsCategoryPresenter> statisticsCategoryPresenterProvider,
      Provider<StatiscsActivityPresenter> statiscsActivityPresenterProvider,
      Provider<StatisticsCarPresenter> statisticsCarPresenterProvider,
      Provider<StatisticsCarPayPresenter> statisticsCarPayPresenterProvider,
      Provider<StatisticsHousePresenter> statisticsHousePresenterProvider,
      Provider<StatisticsResidentPresenter> statisticsResidentPresenterProvider,
      Provider<ScanOpenPresenter> scanOpenPresenterProvider,
      Provider<RepairReassignPresenter> repairReassignPresenterProvider) {
    // Only references are kept and no get() is called, so building the injector builds no
    // presenter. A null provider is accepted here and fails later, at its get() call in
    // injectMembers.
    this.splashPresenterProvider = splashPresenterProvider;
    this.loginPresenterProvider = loginPresenterProvider;
    this.registerPresnterProvider = registerPresnterProvider;
    this.testCodePresenterProvider = testCodePresenterProvider;
    this.updatePresenterProvider = updatePresenterProvider;
    this.scanQRLoginPresenterProvider = scanQRLoginPresenterProvider;
    this.currentCommunityInfoPresenterProvider = currentCommunityInfoPresenterProvider;
    this.employeeInfoPresenterProvider = employeeInfoPresenterProvider;
    this.switchCommunityPresenterProvider = switchCommunityPresenterProvider;
    this.remoteOpenPresenterProvider = remoteOpenPresenterProvider;
    this.videoInfoPresenterProvider = videoInfoPresenterProvider;
    this.addressBookPresenterProvider = addressBookPresenterProvider;
    this.modifyMyInfoPresenterProvider = modifyMyInfoPresenterProvider;
    this.settingPresenterProvider = settingPresenterProvider;
    this.modifyPasswordPresnterProvider = modifyPasswordPresnterProvider;
    this.feedbackPresnterProvider = feedbackPresnterProvider;
    this.faqPresenterProvider = faqPresenterProvider;
    this.feedbackHistoryPresenterProvider = feedbackHistoryPresenterProvider;
    this.feedbackHistoryDetailPresenterProvider = feedbackHistoryDetailPresenterProvider;
    this.industryInfoPresenterProvider = industryInfoPresenterProvider;
    this.myDynamicPresenterProvider = myDynamicPresenterProvider;
    this.neighborDynamicPresenterProvider = neighborDynamicPresenterProvider;
    this.linliDynamicDetailsPresenterProvider = linliDynamicDetailsPresenterProvider;
    this.commentPresenterProvider = commentPresenterProvider;
    this.punchCardPresnterProvider = punchCardPresnterProvider;
    this.attendanceStaticPresenterProvider = attendanceStaticPresenterProvider;
    this.publishDynamicPresenterProvider = publishDynamicPresenterProvider;
    this.groupMessagePresenterProvider = groupMessagePresenterProvider;
    this.financePayDetailsPresenterProvider = financePayDetailsPresenterProvider;
    this.carportApplyPresenterProvider = carportApplyPresenterProvider;
    this.carportApplyHistoryPresenterProvider = carportApplyHistoryPresenterProvider;
    this.carportApplyYesPresenterProvider = carportApplyYesPresenterProvider;
    this.carportApplyNoPresenterProvider = carportApplyNoPresenterProvider;
    this.carportApplyHistoryPassPresenterProvider = carportApplyHistoryPassPresenterProvider;
    this.carportApplyHistoryRefusePresenterProvider = carportApplyHistoryRefusePresenterProvider;
    this.authenticatePresenterProvider = authenticatePresenterProvider;
    this.authenticateHistoryPresenterProvider = authenticateHistoryPresenterProvider;
    this.submitAuthenticatePresenterProvider = submitAuthenticatePresenterProvider;
    this.employeeApplyDetailsPresenterProvider = employeeApplyDetailsPresenterProvider;
    this.employeeApplyDealPresenterProvider = employeeApplyDealPresenterProvider;
    this.noticeDealPresenterProvider = noticeDealPresenterProvider;
    this.complainDealPresenterProvider = complainDealPresenterProvider;
    this.addPublicRepairPresenterProvider = addPublicRepairPresenterProvider;
    this.publicRepairDetailPresenterProvider = publicRepairDetailPresenterProvider;
    this.reportReplyPresenterProvider = reportReplyPresenterProvider;
    this.reportReplyHistoryPresenterProvider = reportReplyHistoryPresenterProvider;
    this.reportReplyDetaiPresenterProvider = reportReplyDetaiPresenterProvider;
    this.repairReceiptPresenterProvider = repairReceiptPresenterProvider;
    this.repairHistoryDetaiPresenterProvider = repairHistoryDetaiPresenterProvider;
    this.watchEvaluatePresenterProvider = watchEvaluatePresenterProvider;
    this.repairDispatchPresenterProvider = repairDispatchPresenterProvider;
    this.repairDispatchDetailPresenterProvider = repairDispatchDetailPresenterProvider;
    this.payStatisticsPresenterProvider = payStatisticsPresenterProvider;
    this.payRecordPresenterProvider = payRecordPresenterProvider;
    this.paySearchPresenterProvider = paySearchPresenterProvider;
    this.inspectionTaskDetailPresenterProvider = inspectionTaskDetailPresenterProvider;
    this.inspectionTaskPresenterProvider = inspectionTaskPresenterProvider;
    this.inspectHistoryPresenterProvider = inspectHistoryPresenterProvider;
    this.inspectSummitPresenterProvider = inspectSummitPresenterProvider;
    this.inspectionTaskRecordPresenterProvider = inspectionTaskRecordPresenterProvider;
    this.statisticsCategoryPresenterProvider = statisticsCategoryPresenterProvider;
    this.statiscsActivityPresenterProvider = statiscsActivityPresenterProvider;
    this.statisticsCarPresenterProvider = statisticsCarPresenterProvider;
    this.statisticsCarPayPresenterProvider = statisticsCarPayPresenterProvider;
    this.statisticsHousePresenterProvider = statisticsHousePresenterProvider;
    this.statisticsResidentPresenterProvider = statisticsResidentPresenterProvider;
    this.scanOpenPresenterProvider = scanOpenPresenterProvider;
    this.repairReassignPresenterProvider = repairReassignPresenterProvider;
  }

  /**
   * Typed as the MembersInjector interface, so callers need nothing from this class beyond
   * injectMembers; it forwards its arguments to the constructor in the same order.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<SplashPresenter> splashPresenterProvider,
      Provider<LoginPresenter> loginPresenterProvider,
      Provider<RegisterPresnter> registerPresnterProvider,
      Provider<TestCodePresenter> testCodePresenterProvider,
      Provider<UpdatePresenter> updatePresenterProvider,
      Provider<ScanQRLoginPresenter> scanQRLoginPresenterProvider,
      Provider<CurrentCommunityInfoPresenter> currentCommunityInfoPresenterProvider,
      Provider<EmployeeInfoPresenter> employeeInfoPresenterProvider,
      Provider<SwitchCommunityPresenter> switchCommunityPresenterProvider,
      Provider<RemoteOpenPresenter> remoteOpenPresenterProvider,
      Provider<VideoInfoPresenter> videoInfoPresenterProvider,
      Provider<AddressBookPresenter> addressBookPresenterProvider,
      Provider<ModifyMyInfoPresenter> modifyMyInfoPresenterProvider,
      Provider<SettingPresenter> settingPresenterProvider,
      Provider<ModifyPasswordPresnter> modifyPasswordPresnterProvider,
      Provider<FeedbackPresnter> feedbackPresnterProvider,
      Provider<FaqPresenter> faqPresenterProvider,
      Provider<FeedbackHistoryPresenter> feedbackHistoryPresenterProvider,
      Provider<FeedbackHistoryDetailPresenter> feedbackHistoryDetailPresenterProvider,
      Provider<IndustryInfoPresenter> industryInfoPresenterProvider,
      Provider<MyDynamicPresenter> myDynamicPresenterProvider,
      Provider<NeighborDynamicPresenter> neighborDynamicPresenterProvider,
      Provider<LinliDynamicDetailsPresenter> linliDynamicDetailsPresenterProvider,
      Provider<DynamicCommentPresenter> commentPresenterProvider,
      Provider<PunchCardPresnter> punchCardPresnterProvider,
      Provider<AttendanceStaticPresenter> attendanceStaticPresenterProvider,
      Provider<PublishDynamicPresenter> publishDynamicPresenterProvider,
      Provider<GroupMessagePresenter> groupMessagePresenterProvider,
      Provider<FinancePayDetailsPresenter> financePayDetailsPresenterProvider,
      Provider<CarportApplyPresenter> carportApplyPresenterProvider,
      Provider<CarportApplyHistoryPresenter> carportApplyHistoryPresenterProvider,
      Provider<CarportApplyYesPresenter> carportApplyYesPresenterProvider,
      Provider<CarportApplyNoPresenter> carportApplyNoPresenterProvider,
      Provider<CarportApplyHistoryPassPresenter> carportApplyHistoryPassPresenterProvider,
      Provider<CarportApplyHistoryRefusePresenter> carportApplyHistoryRefusePresenterProvider,
      Provider<AuthenticatePresenter> authenticatePresenterProvider,
      Provider<AuthenticateHistoryPresenter> authenticateHistoryPresenterProvider,
      Provider<SubmitAuthenticatePresenter> submitAuthenticatePresenterProvider,
      Provider<EmployeeApplyDetailsPresenter> employeeApplyDetailsPresenterProvider,
      Provider<EmployeeApplyDealPresenter> employeeApplyDealPresenterProvider,
      Provider<NoticeDealPresenter> noticeDealPresenterProvider,
      Provider<ComplainDealPresenter> complainDealPresenterProvider,
      Provider<AddPublicRepairPresenter> addPublicRepairPresenterProvider,
      Provider<PublicRepairDetailPresenter> publicRepairDetailPresenterProvider,
      Provider<ReportReplyPresenter> reportReplyPresenterProvider,
      Provider<ReportReplyHistoryPresenter> reportReplyHistoryPresenterProvider,
      Provider<ReportReplyDetaiPresenter> reportReplyDetaiPresenterProvider,
      Provider<RepairReceiptPresenter> repairReceiptPresenterProvider,
      Provider<RepairHistoryDetaiPresenter> repairHistoryDetaiPresenterProvider,
      Provider<WatchEvaluatePresenter> watchEvaluatePresenterProvider,
      Provider<RepairDispatchPresenter> repairDispatchPresenterProvider,
      Provider<RepairDispatchDetailPresenter> repairDispatchDetailPresenterProvider,
      Provider<PayStatisticsPresenter> payStatisticsPresenterProvider,
      Provider<PayRecordPresenter> payRecordPresenterProvider,
      Provider<PaySearchPresenter> paySearchPresenterProvider,
      Provider<InspectionTaskDetailPresenter> inspectionTaskDetailPresenterProvider,
      Provider<InspectionTaskPresenter> inspectionTaskPresenterProvider,
      Provider<InspectHistoryPresenter> inspectHistoryPresenterProvider,
      Provider<InspectSummitPresenter> inspectSummitPresenterProvider,
      Provider<InspectionTaskRecordPresenter> inspectionTaskRecordPresenterProvider,
      Provider<StatisticsCategoryPresenter> statisticsCategoryPresenterProvider,
      Provider<StatiscsActivityPresenter> statiscsActivityPresenterProvider,
      Provider<StatisticsCarPresenter> statisticsCarPresenterProvider,
      Provider<StatisticsCarPayPresenter> statisticsCarPayPresenterProvider,
      Provider<StatisticsHousePresenter> statisticsHousePresenterProvider,
      Provider<StatisticsResidentPresenter> statisticsResidentPresenterProvider,
      Provider<ScanOpenPresenter> scanOpenPresenterProvider,
      Provider<RepairReassignPresenter> repairReassignPresenterProvider) {
    // Each call returns a new injector, but the providers passed in stay shared with any other
    // injector built from them.
    return new BaseActivity_MembersInjector(
        splashPresenterProvider,
        loginPresenterProvider,
        registerPresnterProvider,
        testCodePresenterProvider,
        updatePresenterProvider,
        scanQRLoginPresenterProvider,
        currentCommunityInfoPresenterProvider,
        employeeInfoPresenterProvider,
        switchCommunityPresenterProvider,
        remoteOpenPresenterProvider,
        videoInfoPresenterProvider,
        addressBookPresenterProvider,
        modifyMyInfoPresenterProvider,
        settingPresenterProvider,
        modifyPasswordPresnterProvider,
        feedbackPresnterProvider,
        faqPresenterProvider,
        feedbackHistoryPresenterProvider,
        feedbackHistoryDetailPresenterProvider,
        industryInfoPresenterProvider,
        myDynamicPresenterProvider,
        neighborDynamicPresenterProvider,
        linliDynamicDetailsPresenterProvider,
        commentPresenterProvider,
        punchCardPresnterProvider,
        attendanceStaticPresenterProvider,
        publishDynamicPresenterProvider,
        groupMessagePresenterProvider,
        financePayDetailsPresenterProvider,
        carportApplyPresenterProvider,
        carportApplyHistoryPresenterProvider,
        carportApplyYesPresenterProvider,
        carportApplyNoPresenterProvider,
        carportApplyHistoryPassPresenterProvider,
        carportApplyHistoryRefusePresenterProvider,
        authenticatePresenterProvider,
        authenticateHistoryPresenterProvider,
        submitAuthenticatePresenterProvider,
        employeeApplyDetailsPresenterProvider,
        employeeApplyDealPresenterProvider,
        noticeDealPresenterProvider,
        complainDealPresenterProvider,
        addPublicRepairPresenterProvider,
        publicRepairDetailPresenterProvider,
        reportReplyPresenterProvider,
        reportReplyHistoryPresenterProvider,
        reportReplyDetaiPresenterProvider,
        repairReceiptPresenterProvider,
        repairHistoryDetaiPresenterProvider,
        watchEvaluatePresenterProvider,
        repairDispatchPresenterProvider,
        repairDispatchDetailPresenterProvider,
        payStatisticsPresenterProvider,
        payRecordPresenterProvider,
        paySearchPresenterProvider,
        inspectionTaskDetailPresenterProvider,
        inspectionTaskPresenterProvider,
        inspectHistoryPresenterProvider,
        inspectSummitPresenterProvider,
        inspectionTaskRecordPresenterProvider,
        statisticsCategoryPresenterProvider,
        statiscsActivityPresenterProvider,
        statisticsCarPresenterProvider,
        statisticsCarPayPresenterProvider,
        statisticsHousePresenterProvider,
        statisticsResidentPresenterProvider,
        scanOpenPresenterProvider,
        repairReassignPresenterProvider);
  }

  /**
   * Requires a non-null instance: with null, the first provider's get() still runs, and then the
   * field write throws NullPointerException.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    // Each line evaluates get() before its assignment, in field order. If one throws, the
    // exception leaves this method and every later field keeps whatever it held. For example, if
    // the step-30 provider, carportApplyPresenter's, throws, fields 1 to 29 are set and 30 to 68
    // are not.
    injectSplashPresenter(instance, splashPresenterProvider.get());
    injectLoginPresenter(instance, loginPresenterProvider.get());
    injectRegisterPresnter(instance, registerPresnterProvider.get());
    injectTestCodePresenter(instance, testCodePresenterProvider.get());
    injectUpdatePresenter(instance, updatePresenterProvider.get());
    injectScanQRLoginPresenter(instance, scanQRLoginPresenterProvider.get());
    injectCurrentCommunityInfoPresenter(instance, currentCommunityInfoPresenterProvider.get());
    injectEmployeeInfoPresenter(instance, employeeInfoPresenterProvider.get());
    injectSwitchCommunityPresenter(instance, switchCommunityPresenterProvider.get());
    injectRemoteOpenPresenter(instance, remoteOpenPresenterProvider.get());
    injectVideoInfoPresenter(instance, videoInfoPresenterProvider.get());
    injectAddressBookPresenter(instance, addressBookPresenterProvider.get());
    injectModifyMyInfoPresenter(instance, modifyMyInfoPresenterProvider.get());
    injectSettingPresenter(instance, settingPresenterProvider.get());
    injectModifyPasswordPresnter(instance, modifyPasswordPresnterProvider.get());
    injectFeedbackPresnter(instance, feedbackPresnterProvider.get());
    injectFaqPresenter(instance, faqPresenterProvider.get());
    injectFeedbackHistoryPresenter(instance, feedbackHistoryPresenterProvider.get());
    injectFeedbackHistoryDetailPresenter(instance, feedbackHistoryDetailPresenterProvider.get());
    injectIndustryInfoPresenter(instance, industryInfoPresenterProvider.get());
    injectMyDynamicPresenter(instance, myDynamicPresenterProvider.get());
    injectNeighborDynamicPresenter(instance, neighborDynamicPresenterProvider.get());
    injectLinliDynamicDetailsPresenter(instance, linliDynamicDetailsPresenterProvider.get());
    injectCommentPresenter(instance, commentPresenterProvider.get());
    injectPunchCardPresnter(instance, punchCardPresnterProvider.get());
    injectAttendanceStaticPresenter(instance, attendanceStaticPresenterProvider.get());
    injectPublishDynamicPresenter(instance, publishDynamicPresenterProvider.get());
    injectGroupMessagePresenter(instance, groupMessagePresenterProvider.get());
    injectFinancePayDetailsPresenter(instance, financePayDetailsPresenterProvider.get());
    injectCarportApplyPresenter(instance, carportApplyPresenterProvider.get());
    injectCarportApplyHistoryPresenter(instance, carportApplyHistoryPresenterProvider.get());
    injectCarportApplyYesPresenter(instance, carportApplyYesPresenterProvider.get());
    injectCarportApplyNoPresenter(instance, carportApplyNoPresenterProvider.get());
    injectCarportApplyHistoryPassPresenter(instance, carportApplyHistoryPassPresenterProvider.get());
    injectCarportApplyHistoryRefusePresenter(instance, carportApplyHistoryRefusePresenterProvider.get());
    injectAuthenticatePresenter(instance, authenticatePresenterProvider.get());
    injectAuthenticateHistoryPresenter(instance, authenticateHistoryPresenterProvider.get());
    injectSubmitAuthenticatePresenter(instance, submitAuthenticatePresenterProvider.get());
    injectEmployeeApplyDetailsPresenter(instance, employeeApplyDetailsPresenterProvider.get());
    injectEmployeeApplyDealPresenter(instance, employeeApplyDealPresenterProvider.get());
    injectNoticeDealPresenter(instance, noticeDealPresenterProvider.get());
    injectComplainDealPresenter(instance, complainDealPresenterProvider.get());
    injectAddPublicRepairPresenter(instance, addPublicRepairPresenterProvider.get());
    injectPublicRepairDetailPresenter(instance, publicRepairDetailPresenterProvider.get());
    injectReportReplyPresenter(instance, reportReplyPresenterProvider.get());
    injectReportReplyHistoryPresenter(instance, reportReplyHistoryPresenterProvider.get());
    injectReportReplyDetaiPresenter(instance, reportReplyDetaiPresenterProvider.get());
    injectRepairReceiptPresenter(instance, repairReceiptPresenterProvider.get());
    injectRepairHistoryDetaiPresenter(instance, repairHistoryDetaiPresenterProvider.get());
    injectWatchEvaluatePresenter(instance, watchEvaluatePresenterProvider.get());
    injectRepairDispatchPresenter(instance, repairDispatchPresenterProvider.get());
    injectRepairDispatchDetailPresenter(instance, repairDispatchDetailPresenterProvider.get());
    injectPayStatisticsPresenter(instance, payStatisticsPresenterProvider.get());
    injectPayRecordPresenter(instance, payRecordPresenterProvider.get());
    injectPaySearchPresenter(instance, paySearchPresenterProvider.get());
    injectInspectionTaskDetailPresenter(instance, inspectionTaskDetailPresenterProvider.get());
    injectInspectionTaskPresenter(instance, inspectionTaskPresenterProvider.get());
    injectInspectHistoryPresenter(instance, inspectHistoryPresenterProvider.get());
    injectInspectSummitPresenter(instance, inspectSummitPresenterProvider.get());
    injectInspectionTaskRecordPresenter(instance, inspectionTaskRecordPresenterProvider.get());
    injectStatisticsCategoryPresenter(instance, statisticsCategoryPresenterProvider.get());
    injectStatiscsActivityPresenter(instance, statiscsActivityPresenterProvider.get());
    injectStatisticsCarPresenter(instance, statisticsCarPresenterProvider.get());
    injectStatisticsCarPayPresenter(instance, statisticsCarPayPresenterProvider.get());
    injectStatisticsHousePresenter(instance, statisticsHousePresenterProvider.get());
    injectStatisticsResidentPresenter(instance, statisticsResidentPresenterProvider.get());
    injectScanOpenPresenter(instance, scanOpenPresenterProvider.get());
    // Reached only if all earlier provider calls and writes succeeded. Calling injectMembers again
    // on the same activity replaces every presenter with new get() results.
    injectRepairReassignPresenter(instance, repairReassignPresenterProvider.get());
  }

  /**
   * A bare field write with no checks, as in every inject method here: a null is stored as given,
   * and any earlier presenter is replaced.
   */
  public static void injectSplashPresenter(BaseActivity instance, SplashPresenter splashPresenter) {
    instance.splashPresenter = splashPresenter;
  }

  public static void injectLoginPresenter(BaseActivity instance, LoginPresenter loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }

  public static void injectRegisterPresnter(BaseActivity instance, RegisterPresnter registerPresnter) {
    instance.registerPresnter = registerPresnter;
  }

  public static void injectTestCodePresenter(BaseActivity instance, TestCodePresenter testCodePresenter) {
    instance.testCodePresenter = testCodePresenter;
  }

  public static void injectUpdatePresenter(BaseActivity instance, UpdatePresenter updatePresenter) {
    instance.updatePresenter = updatePresenter;
  }

  public static void injectScanQRLoginPresenter(BaseActivity instance, ScanQRLoginPresenter scanQRLoginPresenter) {
    instance.scanQRLoginPresenter = scanQRLoginPresenter;
  }

  public static void injectCurrentCommunityInfoPresenter(BaseActivity instance, CurrentCommunityInfoPresenter currentCommunityInfoPresenter) {
    instance.currentCommunityInfoPresenter = currentCommunityInfoPresenter;
  }

  public static void injectEmployeeInfoPresenter(BaseActivity instance, EmployeeInfoPresenter employeeInfoPresenter) {
    instance.employeeInfoPresenter = employeeInfoPresenter;
  }

  public static void injectSwitchCommunityPresenter(BaseActivity instance, SwitchCommunityPresenter switchCommunityPresenter) {
    instance.switchCommunityPresenter = switchCommunityPresenter;
  }

  public static void injectRemoteOpenPresenter(BaseActivity instance, RemoteOpenPresenter remoteOpenPresenter) {
    instance.remoteOpenPresenter = remoteOpenPresenter;
  }

  public static void injectVideoInfoPresenter(BaseActivity instance, VideoInfoPresenter videoInfoPresenter) {
    instance.videoInfoPresenter = videoInfoPresenter;
  }

  public static void injectAddressBookPresenter(BaseActivity instance, AddressBookPresenter addressBookPresenter) {
    instance.addressBookPresenter = addressBookPresenter;
  }

  public static void injectModifyMyInfoPresenter(BaseActivity instance, ModifyMyInfoPresenter modifyMyInfoPresenter) {
    instance.modifyMyInfoPresenter = modifyMyInfoPresenter;
  }

  public static void injectSettingPresenter(BaseActivity instance, SettingPresenter settingPresenter) {
    instance.settingPresenter = settingPresenter;
  }

  public static void injectModifyPasswordPresnter(BaseActivity instance, ModifyPasswordPresnter modifyPasswordPresnter) {
    instance.modifyPasswordPresnter = modifyPasswordPresnter;
  }

  public static void injectFeedbackPresnter(BaseActivity instance, FeedbackPresnter feedbackPresnter) {
    instance.feedbackPresnter = feedbackPresnter;
  }

  public static void injectFaqPresenter(BaseActivity instance, FaqPresenter faqPresenter) {
    instance.faqPresenter = faqPresenter;
  }

  public static void injectFeedbackHistoryPresenter(BaseActivity instance, FeedbackHistoryPresenter feedbackHistoryPresenter) {
    instance.feedbackHistoryPresenter = feedbackHistoryPresenter;
  }

  public static void injectFeedbackHistoryDetailPresenter(BaseActivity instance, FeedbackHistoryDetailPresenter feedbackHistoryDetailPresenter) {
    instance.feedbackHistoryDetailPresenter = feedbackHistoryDetailPresenter;
  }

  public static void injectIndustryInfoPresenter(BaseActivity instance, IndustryInfoPresenter industryInfoPresenter) {
    instance.industryInfoPresenter = industryInfoPresenter;
  }

  public static void injectMyDynamicPresenter(BaseActivity instance, MyDynamicPresenter myDynamicPresenter) {
    instance.myDynamicPresenter = myDynamicPresenter;
  }

  public static void injectNeighborDynamicPresenter(BaseActivity instance, NeighborDynamicPresenter neighborDynamicPresenter) {
    instance.neighborDynamicPresenter = neighborDynamicPresenter;
  }

  public static void injectLinliDynamicDetailsPresenter(BaseActivity instance, LinliDynamicDetailsPresenter linliDynamicDetailsPresenter) {
    instance.linliDynamicDetailsPresenter = linliDynamicDetailsPresenter;
  }

  /**
   * The field written is commentPresenter even though the value's type is DynamicCommentPresenter;
   * the method takes its name from the field.
   */
  public static void injectCommentPresenter(BaseActivity instance, DynamicCommentPresenter commentPresenter) {
    instance.commentPresenter = commentPresenter;
  }

  public static void injectPunchCardPresnter(BaseActivity instance, PunchCardPresnter punchCardPresnter) {
    instance.punchCardPresnter = punchCardPresnter;
  }

  public static void injectAttendanceStaticPresenter(BaseActivity instance, AttendanceStaticPresenter attendanceStaticPresenter) {
    instance.attendanceStaticPresenter = attendanceStaticPresenter;
  }

  public static void injectPublishDynamicPresenter(BaseActivity instance, PublishDynamicPresenter publishDynamicPresenter) {
    instance.publishDynamicPresenter = publishDynamicPresenter;
  }

  public static void injectGroupMessagePresenter(BaseActivity instance, GroupMessagePresenter groupMessagePresenter) {
    instance.groupMessagePresenter = groupMessagePresenter;
  }

  public static void injectFinancePayDetailsPresenter(BaseActivity instance, FinancePayDetailsPresenter financePayDetailsPresenter) {
    instance.financePayDetailsPresenter = financePayDetailsPresenter;
  }

  public static void injectCarportApplyPresenter(BaseActivity instance, CarportApplyPresenter carportApplyPresenter) {
    instance.carportApplyPresenter = carportApplyPresenter;
  }

  public static void injectCarportApplyHistoryPresenter(BaseActivity instance, CarportApplyHistoryPresenter carportApplyHistoryPresenter) {
    instance.carportApplyHistoryPresenter = carportApplyHistoryPresenter;
  }

  public static void injectCarportApplyYesPresenter(BaseActivity instance, CarportApplyYesPresenter carportApplyYesPresenter) {
    instance.carportApplyYesPresenter = carportApplyYesPresenter;
  }

  public static void injectCarportApplyNoPresenter(BaseActivity instance, CarportApplyNoPresenter carportApplyNoPresenter) {
    instance.carportApplyNoPresenter = carportApplyNoPresenter;
  }

  public static void injectCarportApplyHistoryPassPresenter(BaseActivity instance, CarportApplyHistoryPassPresenter carportApplyHistoryPassPresenter) {
    instance.carportApplyHistoryPassPresenter = carportApplyHistoryPassPresenter;
  }

  public static void injectCarportApplyHistoryRefusePresenter(BaseActivity instance, CarportApplyHistoryRefusePresenter carportApplyHistoryRefusePresenter) {
    instance.carportApplyHistoryRefusePresenter = carportApplyHistoryRefusePresenter;
  }

  public static void injectAuthenticatePresenter(BaseActivity instance, AuthenticatePresenter authenticatePresenter) {
    instance.authenticatePresenter = authenticatePresenter;
  }

  public static void injectAuthenticateHistoryPresenter(BaseActivity instance, AuthenticateHistoryPresenter authenticateHistoryPresenter) {
    instance.authenticateHistoryPresenter = authenticateHistoryPresenter;
  }

  public static void injectSubmitAuthenticatePresenter(BaseActivity instance, SubmitAuthenticatePresenter submitAuthenticatePresenter) {
    instance.submitAuthenticatePresenter = submitAuthenticatePresenter;
  }

  public static void injectEmployeeApplyDetailsPresenter(BaseActivity instance, EmployeeApplyDetailsPresenter employeeApplyDetailsPresenter) {
    instance.employeeApplyDetailsPresenter = employeeApplyDetailsPresenter;
  }

  public static void injectEmployeeApplyDealPresenter(BaseActivity instance, EmployeeApplyDealPresenter employeeApplyDealPresenter) {
    instance.employeeApplyDealPresenter = employeeApplyDealPresenter;
  }

  public static void injectNoticeDealPresenter(BaseActivity instance, NoticeDealPresenter noticeDealPresenter) {
    instance.noticeDealPresenter = noticeDealPresenter;
  }

  public static void injectComplainDealPresenter(BaseActivity instance, ComplainDealPresenter complainDealPresenter) {
    instance.complainDealPresenter = complainDealPresenter;
  }

  public static void injectAddPublicRepairPresenter(BaseActivity instance, AddPublicRepairPresenter addPublicRepairPresenter) {
    instance.addPublicRepairPresenter = addPublicRepairPresenter;
  }

  public static void injectPublicRepairDetailPresenter(BaseActivity instance, PublicRepairDetailPresenter publicRepairDetailPresenter) {
    instance.publicRepairDetailPresenter = publicRepairDetailPresenter;
  }

  public static void injectReportReplyPresenter(BaseActivity instance, ReportReplyPresenter reportReplyPresenter) {
    instance.reportReplyPresenter = reportReplyPresenter;
  }

  public static void injectReportReplyHistoryPresenter(BaseActivity instance, ReportReplyHistoryPresenter reportReplyHistoryPresenter) {
    instance.reportReplyHistoryPresenter = reportReplyHistoryPresenter;
  }

  public static void injectReportReplyDetaiPresenter(BaseActivity instance, ReportReplyDetaiPresenter reportReplyDetaiPresenter) {
    instance.reportReplyDetaiPresenter = reportReplyDetaiPresenter;
  }

  public static void injectRepairReceiptPresenter(BaseActivity instance, RepairReceiptPresenter repairReceiptPresenter) {
    instance.repairReceiptPresenter = repairReceiptPresenter;
  }

  public static void injectRepairHistoryDetaiPresenter(BaseActivity instance, RepairHistoryDetaiPresenter repairHistoryDetaiPresenter) {
    instance.repairHistoryDetaiPresenter = repairHistoryDetaiPresenter;
  }

  public static void injectWatchEvaluatePresenter(BaseActivity instance, WatchEvaluatePresenter watchEvaluatePresenter) {
    instance.watchEvaluatePresenter = watchEvaluatePresenter;
  }

  public static void injectRepairDispatchPresenter(BaseActivity instance, RepairDispatchPresenter repairDispatchPresenter) {
    instance.repairDispatchPresenter = repairDispatchPresenter;
  }

  public static void injectRepairDispatchDetailPresenter(BaseActivity instance, RepairDispatchDetailPresenter repairDispatchDetailPresenter) {
    instance.repairDispatchDetailPresenter = repairDispatchDetailPresenter;
  }

  public static void injectPayStatisticsPresenter(BaseActivity instance, PayStatisticsPresenter payStatisticsPresenter) {
    instance.payStatisticsPresenter = payStatisticsPresenter;
  }

  public static void injectPayRecordPresenter(BaseActivity instance, PayRecordPresenter payRecordPresenter) {
    instance.payRecordPresenter = payRecordPresenter;
  }

  public static void injectPaySearchPresenter(BaseActivity instance, PaySearchPresenter paySearchPresenter) {
    instance.paySearchPresenter = paySearchPresenter;
  }

  public static void injectInspectionTaskDetailPresenter(BaseActivity instance, InspectionTaskDetailPresenter inspectionTaskDetailPresenter) {
    instance.inspectionTaskDetailPresenter = inspectionTaskDetailPresenter;
  }

  public static void injectInspectionTaskPresenter(BaseActivity instance, InspectionTaskPresenter inspectionTaskPresenter) {
    instance.inspectionTaskPresenter = inspectionTaskPresenter;
  }

  public static void injectInspectHistoryPresenter(BaseActivity instance, InspectHistoryPresenter inspectHistoryPresenter) {
    instance.inspectHistoryPresenter = inspectHistoryPresenter;
  }

  public static void injectInspectSummitPresenter(BaseActivity instance, InspectSummitPresenter inspectSummitPresenter) {
    instance.inspectSummitPresenter = inspectSummitPresenter;
  }

  public static void injectInspectionTaskRecordPresenter(BaseActivity instance, InspectionTaskRecordPresenter inspectionTaskRecordPresenter) {
    instance.inspectionTaskRecordPresenter = inspectionTaskRecordPresenter;
  }

  public static void injectStatisticsCategoryPresenter(BaseActivity instance, StatisticsCategoryPresenter statisticsCategoryPresenter) {
    instance.statisticsCategoryPresenter = statisticsCategoryPresenter;
  }

  public static void injectStatiscsActivityPresenter(BaseActivity instance, StatiscsActivityPresenter statiscsActivityPresenter) {
    instance.statiscsActivityPresenter = statiscsActivityPresenter;
  }

  public static void injectStatisticsCarPresenter(BaseActivity instance, StatisticsCarPresenter statisticsCarPresenter) {
    instance.statisticsCarPresenter = statisticsCarPresenter;
  }

  public static void injectStatisticsCarPayPresenter(BaseActivity instance, StatisticsCarPayPresenter statisticsCarPayPresenter) {
    instance.statisticsCarPayPresenter = statisticsCarPayPresenter;
  }

  public static void injectStatisticsHousePresenter(BaseActivity instance, StatisticsHousePresenter statisticsHousePresenter) {
    instance.statisticsHousePresenter = statisticsHousePresenter;
  }

  public static void injectStatisticsResidentPresenter(BaseActivity instance, StatisticsResidentPresenter statisticsResidentPresenter) {
    instance.statisticsResidentPresenter = statisticsResidentPresenter;
  }

  public static void injectScanOpenPresenter(BaseActivity instance, ScanOpenPresenter scanOpenPresenter) {
    instance.scanOpenPresenter = scanOpenPresenter;
  }

  /**
   * It can be called on its own to set only repairReassignPresenter, leaving the other presenters
   * untouched; the same holds for each static inject method above.
   */
  public static void injectRepairReassignPresenter(BaseActivity instance, RepairReassignPresenter repairReassignPresenter) {
    instance.repairReassignPresenter = repairReassignPresenter;
  }
}
