/*
 * Supplies the app's screen presenters to Dagger. A screen builds this module with its own IView,
 * and each @Provides method constructs one presenter type from that view. For each method Dagger
 * generates a factory class, like the two that follow, whose get() calls the method and rejects a
 * null result. No method carries a scope annotation, so every injection request runs the method
 * again and yields a new presenter. Because all presenters read the one stored view, a module
 * instance ties everything it provides to a single view.
 */
package com.obbetro.znwg.module;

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
import com.obbetro.znwg.presenter.activity.MessageInfoPresenter;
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
import com.obbetro.znwg.ui.IView;

import dagger.Provides;

@dagger.Module
public class PresenterModule {

  /**
   * Assigned once in the constructor and passed to every presenter built here. No null check is
   * made, so whatever view the module was given reaches each presenter unchanged.
   */
  private IView view;

  /**
   * The module has no no-argument constructor, so Dagger cannot create it on its own. The
   * component must be handed an instance that was built with the view.
   */
  public PresenterModule(IView view) {
    this.view = view;
  }

  @Provides
  public ComplainDealPresenter provideComplainDealPresenter(){
    return new ComplainDealPresenter(view);
  }

  /**
   * Like every provider here, this returns a fresh object on each call. Two injection points for
   * NoticeDealPresenter in one screen get two separate presenters that share the same view.
   */
  @Provides
  public NoticeDealPresenter provideNoticeDealPresenter(){
    return new NoticeDealPresenter(view);
  }

  /**
   * Requires CarportApplyPresenter to have a constructor taking an IView or one of its supertypes.
   * If that constructor's parameters change, this method has to change with it.
   */
  @Provides
  public CarportApplyPresenter provideCarportApplyPresenter(){
    return new CarportApplyPresenter(view);
  }

  @Provides
  public FinancePayDetailsPresenter provideFinancePayDetailsPresenter(){
    return new FinancePayDetailsPresenter(view);
  }

  /**
   * The No, Yes and history variants are separate types, so each needs its own provider even
   * though all are built the same way from the view.
   */
  @Provides
  public CarportApplyNoPresenter provideCarportApplyNoPresenter(){
    return new CarportApplyNoPresenter(view);
  }

  @Provides
  public CarportApplyYesPresenter provideCarportApplyYesPresenter(){
    return new CarportApplyYesPresenter(view);
  }

@Provides
  public CarportApplyHistoryPresenter provideCarportApplyHistoryPresenter(){
  return new CarportApplyHistoryPresenter(view);
}

  /**
   * The providers are instance methods because they read the view field, which is why each
   * generated factory keeps the module and calls the method on it.
   */
  @Provides
  public LoginPresenter provideLoginPresenter(){
    return new LoginPresenter(view);
  }

  @Provides
  public CarportApplyHistoryPassPresenter provideCarportApplyHistoryPassPresenter(){
    return new CarportApplyHistoryPassPresenter(view);
  }

  @Provides
  public CarportApplyHistoryRefusePresenter provideCarportApplyHistoryRefusePresenter(){
    return new CarportApplyHistoryRefusePresenter(view);
  }

  /**
   * Dagger calls a provider only when something being injected asks for its type, so a screen that
   * never injects RepairDispatchPresenter never causes one to be built.
   */
  @Provides
  public RepairDispatchPresenter provideRepairDispatchPresenter(){
    return new RepairDispatchPresenter(view);
  }

  @Provides
  public RepairDispatchDetailPresenter provideRepairDispatchDetailPresenter(){
    return new RepairDispatchDetailPresenter(view);
  }

  @Provides
  public ReportReplyDetaiPresenter provideReportReplyDetaiPresenter(){
    return new ReportReplyDetaiPresenter(view);
  }

  @Provides
  public ReportReplyHistoryPresenter provideReportReplyHistoryPresenter(){
    return new ReportReplyHistoryPresenter(view);
  }

  @Provides
  public ReportReplyPresenter provideReportReplyPresenter(){
    return new ReportReplyPresenter(view);
  }

  /**
   * Providers here take no parameters, so they depend on nothing in the graph but the stored view.
   * Adding a parameter would make Dagger supply that argument from the component.
   */
  @Provides
  public RepairReceiptPresenter provideRepairReceiptPresenter(){
    return new RepairReceiptPresenter(view);
  }

  @Provides
  public RepairReassignPresenter provideRepairReassignPresenter(){
    return new RepairReassignPresenter(view);
  }

  @Provides
  public RepairHistoryDetaiPresenter provideRepairHistoryDetaiPresenter(){
    return new RepairHistoryDetaiPresenter(view);
  }

  /**
   * The return type is the concrete class, so only injection points declaring exactly
   * AuthenticatePresenter are satisfied; a request for an interface or supertype finds no binding
   * here.
   */
  @Provides
  public AuthenticatePresenter provideAuthenticatePresenter(){
    return new AuthenticatePresenter(view);
  }
  @Provides
  public AuthenticateHistoryPresenter provideAuthenticateHistoryPresenter(){
    return new AuthenticateHistoryPresenter(view);
  }

  @Provides
  public SubmitAuthenticatePresenter provideSubmitAuthenticatePresenter(){
    return new SubmitAuthenticatePresenter(view);
  }

  /**
   * If a presenter's constructor throws, the exception propagates out of this method and through
   * the generated factory's get(), so it surfaces while the screen is being injected.
   */
  @Provides
  public SplashPresenter provideSplashPresenter(){
    return new SplashPresenter(view);
  }

  @Provides
  public InspectHistoryPresenter provideInspectHistoryPresenter(){
    return new InspectHistoryPresenter(view);
  }

  @Provides
  public InspectSummitPresenter provideInspectSummitPresenter(){
    return new InspectSummitPresenter(view);
  }

  @Provides
  public GroupMessagePresenter provideGroupMessagePresenter(){
    return new GroupMessagePresenter(view);
  }

  /**
   * Dagger names the generated factory after the method as written, as
   * provideAddPublicRepairPresenter yields PresenterModule_ProvideAddPublicRepairPresenterFactory.
   * Renaming this method therefore changes the generated class name, while injection still matches
   * on the UpdatePresenter return type.
   */
  @Provides
  public UpdatePresenter provoideUpdatePresenter(){
    return new UpdatePresenter(view);
  }

  @Provides
  public AddPublicRepairPresenter provideAddPublicRepairPresenter(){
    return new AddPublicRepairPresenter(view);
  }

  @Provides
  public PublicRepairDetailPresenter providePublicRepairDetailPresenter(){
    return new PublicRepairDetailPresenter(view);
  }

  @Provides
  public ScanQRLoginPresenter provideScanQRLoginPresenter(){
    return new ScanQRLoginPresenter(view);
  }

  @Provides
  public ScanOpenPresenter provideScanOpenPresenter(){
    return new ScanOpenPresenter(view);
  }

  @Provides
  public RemoteOpenPresenter provideRemoteOpenPresenter(){
    return new RemoteOpenPresenter(view);
  }

  @Provides
  public TestCodePresenter provideTestCodePresenter(){
    return new TestCodePresenter(view);
  }

  @Provides
  public AddressBookPresenter provideAddressBookPresenter(){
    return new AddressBookPresenter(view);
  }

  @Provides
  public NeighborDynamicPresenter provideNeighborDynamicPresenter(){
    return new NeighborDynamicPresenter(view);
  }

  @Provides
  public PublishDynamicPresenter providePublishDynamicPresenter(){
    return new PublishDynamicPresenter(view);
  }

  @Provides
  public LinliDynamicDetailsPresenter provideLinliDynamicDetailsPresenter(){
    return new LinliDynamicDetailsPresenter(view);
  }

  /**
   * The method name and the return type differ. Dagger binds by return type, so this is the
   * binding for MyDynamicPresenter.
   */
  @Provides
  public MyDynamicPresenter provideLinliMyDynamicPresenter(){
    return new MyDynamicPresenter(view);
  }

  @Provides
  public DynamicCommentPresenter provideDynamicCommentPresenter(){
    return new DynamicCommentPresenter(view);
  }

  @Provides
  public VideoInfoPresenter provideVideoInfoPresenter(){
    return new VideoInfoPresenter(view);
  }

  @Provides
    public SettingPresenter provideSettingPresenter(){
    return new SettingPresenter(view);
  }

  @Provides
  public RegisterPresnter provideRegisterPresnter(){
    return new RegisterPresnter(view);
  }

  @Provides
  public ModifyPasswordPresnter provideModifyPasswordPresnter(){
    return new ModifyPasswordPresnter(view);
  }

  @Provides
  public SwitchCommunityPresenter provideSwitchCommunityPresenter(){
    return new SwitchCommunityPresenter(view);
  }

  @Provides
  public CurrentCommunityInfoPresenter provideCurrentCommunityInfoPresenter(){
    return new CurrentCommunityInfoPresenter(view);
  }

  @Provides
  public EmployeeApplyDealPresenter provideEmployeeApplyDealPresenter(){
    return new EmployeeApplyDealPresenter(view);
  }

  /**
   * The one-line providers from here on behave exactly like the multi-line ones above: each
   * constructs a new presenter from the stored view on every call.
   */
  @Provides
  public StatisticsCategoryPresenter provideStatisticsCategoryPresenter(){return new StatisticsCategoryPresenter(view);}

  @Provides
  public StatisticsHousePresenter provideStatisticsHousePresenter(){return new StatisticsHousePresenter(view);}

  @Provides
  public StatisticsCarPresenter provideStatisticsCarPresenter() {return new StatisticsCarPresenter(view);}

  @Provides
  public StatisticsResidentPresenter provideStatisticsResidentPresenter() {return new StatisticsResidentPresenter(view);}

  @Provides
  public StatisticsCarPayPresenter provideStatisticsCarPayPresenter() {return new StatisticsCarPayPresenter(view);}

  @Provides
  public EmployeeInfoPresenter provideEmployeeInfoPresenter(){return new EmployeeInfoPresenter(view);}

  @Provides
  public FeedbackPresnter provideFeedbackPresnter(){return new FeedbackPresnter(view);}

  @Provides
  public FeedbackHistoryPresenter provideFeedbackHistoryPresenter(){return new FeedbackHistoryPresenter(view);}

  @Provides
  public FeedbackHistoryDetailPresenter provideFeedbackHistoryDetailPresenter(){return new FeedbackHistoryDetailPresenter(view);}

  @Provides
  public FaqPresenter provideFaqPresenter(){return new FaqPresenter(view);}

  @Provides
  public ModifyMyInfoPresenter provideModifyMyInfoPresenter(){return new ModifyMyInfoPresenter(view);}

  @Provides
  public MessageInfoPresenter provideMessageInfoPresenter(){return new MessageInfoPresenter(view);}

  /**
   * To add a presenter, declare one more method that returns the new type. Dagger generates its
   * factory on the next build, and that type must not already be provided anywhere else in the
   * component.
   */
  @Provides
  public EmployeeApplyDetailsPresenter provideEmployeeApplyDetailsPresenter(){
    return new EmployeeApplyDetailsPresenter(view);
  }

  @Provides
  public InspectionTaskPresenter provideInspectionTaskPresenter(){
    return new InspectionTaskPresenter(view);
  }

  @Provides
  public InspectionTaskDetailPresenter provideInspectionTaskDetailPresenter(){
    return new InspectionTaskDetailPresenter(view);
  }

  @Provides
  public InspectionTaskRecordPresenter provideInspectionTaskRecordPresenter(){
    return new InspectionTaskRecordPresenter(view);
  }

  @Provides
  public IndustryInfoPresenter provideIndustryInfoPresenter(){
    return new IndustryInfoPresenter(view);
  }

  @Provides
  public PunchCardPresnter providePunchCardPresnter(){return new PunchCardPresnter(view);}//打卡

  @Provides
  public AttendanceStaticPresenter provideAttendanceStaticPresenter(){return new AttendanceStaticPresenter(view);}//考勤统计

  @Provides
  public StatiscsActivityPresenter provideStatiscsActivityPresenter(){return new StatiscsActivityPresenter(view);}//活动统计

  @Provides
  public PaySearchPresenter providePaySearchPresenter(){return new PaySearchPresenter(view);}//缴费首页

  @Provides
  public PayRecordPresenter providePayRecordPresenter(){return new PayRecordPresenter(view);}//缴费记录列表

  @Provides
  public PayStatisticsPresenter providePayStatisticsPresenter(){return new PayStatisticsPresenter(view);}//缴费统计

  @Provides
  public WatchEvaluatePresenter provideWatchEvaluatePresenter(){return new WatchEvaluatePresenter(view);}//报修评价
}
