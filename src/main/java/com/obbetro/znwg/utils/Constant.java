/*
 * Central table of server endpoint strings and small integer codes shared by the app's network and
 * UI code. Most String entries are relative "module/action" paths with no host. A few are complete
 * URLs, and a few are built by appending a path to operationsUrl. Which base a relative path gets
 * joined to is decided by callers, not here. Because the holder is an interface, every field is
 * implicitly public, static and final, so values are read by name without an instance and can't be
 * reassigned at runtime.
 */
package com.obbetro.znwg.utils;

/**
 * Declares no methods, so it serves only as a namespace; implementing it just brings these names
 * into scope.
 */
public interface Constant {

    /**
     * Absolute prefix for image locations ending in a slash; no other entry here refers to it, so
     * callers do any joining with a file name.
     */
    String BaseImageUrl = "http://portal.example/pic/";

    /**
     * The only rule visible here is that the two layout codes differ, which lets code receiving
     * one tell which layout was meant.
     */
    int LAYOUT_TYPE1 = 5;
    int LAYOUT_TYPE2 = 6;

    //    ========///////管理平台//////==============
    String manageUrl = "http://portal.example/manage/";
    /**
     * Base for the operations service; unlike the other bases it is concatenated directly into
     * fields below, so changing it here moves those fields with it.
     */
    String operationsUrl = "http://ops.example/api/";
    /**
     * Ends in a slash, so a relative path such as main/login can be appended without adding a
     * separator.
     */
    String BaseUrl = "http://portal.example/api/znwg/";
    //登录
    String Login = "main/login";
    //注册
    String Register = "main/register";

    /**
     * The path targets the forgot-password endpoint even though the field name speaks of modifying
     * a password; callers get whatever that path does.
     */
    String ModifyPassword = "user/forgetPassword";

    //获取app当前版本号
    String checkforUpdate = "main/checkForUpdate";
    /**
     * Every list screen that reads this shares one value, so changing it alters the page size of
     * all of them at once.
     */
    int defaultSize = 10;  // 默认每页加载10条
    /**
     * A bare name with no module prefix, so it is not an endpoint path and should not be joined to
     * a base URL.
     */
    String app_update_name = "easy_wuguan";

    String logout = "main/logout";
    //获取验证码
    String GetVerifyCode = "main/getVerifyCode";


    /**
     * A key name rather than an endpoint; the tab before the equals sign is whitespace only and
     * doesn't affect the value.
     */
    String MESSAGE_EXTRA_BUNDLE	= "get_message";
    /**
     * Both full URLs spell out the manage host instead of being built from manageUrl, so editing
     * manageUrl does not update them.
     */
    String codeLogin = "http://portal.example/manage/codeLogin";
    String codeValid = "http://portal.example/manage/codeValid";
    String exitCommunity = "user/exitCommunity";

    /**
     * Token check path; like the other main/ entries it is relative and needs a base prefixed
     * before use.
     */
    String Valid = "main/valid";  //token校验
    //按楼栋获取单元列表
    String unitList = "main/unitList";
    //按单元获取房屋列表
    String roomList = "main/roomList";
    //获取系统功能权限
    String functionControl = "main/appPower";
    //获取楼栋列表
    String buildingList = "main/buildingList";
    String userClose = "user/disableStaff";//禁用员工
    //报修接口 所有报修记录
    String newReportList = "property/newReportList";
    /**
     * The string points at the admin dispatch list, so check the path rather than the field name
     * when wiring a screen to it.
     */
    String newReportDisposeList = "property/reportDispatchForAdmin";
    String PublicRepairList = "property/publicRepairInfo";
    String paymentList = "finance/paymentList";
    String paymentDetail = "finance/paymentDetail";
    String receivableList = "finance/receivableList";
    String receivableDetail = "finance/receivableDetail";
    /**
     * The path keeps an upper-case R, unlike most siblings, and is sent exactly as written, so
     * case must be preserved.
     */
    String remindPay = "finance/RemindPay";
    String searchReceivableList = "finance/searchReceivableList";

    /**
     * Relative path under main/, the same module as login and logout, so it shares whatever base
     * those use.
     */
    String userInfo = "main/userInfo";

    String NoticeTitleList = "property/noticeTitleList";//获取公示通知标题列表接口
    String submitNotice = "property/submitNotice";//发布公示通知接口
    String payCount = "statistics/payCount";  //	缴费率
    String complaintCount = "statistics/complaintCount"; //投诉率
    String reportCount = "statistics/reportCount"; //员工报事员工统计
    String reportDispatchList = "property/reportDispatchList";  //员工工作工单-报事列表
    /**
     * Same comment text as reportCount above but a different path; the two fields reach different
     * endpoints.
     */
    String statisticsReportCount = "statistics/employeeReportCount"; //员工报事员工统计
    String statisticsReportDetail = "statistics/employeeReportDetail";//员工报事员工详情
    String reportDispatchInfo = "property/reportDispatchInfo";  //员工工作工单-报事详情接口
    String cancelReportInfo = "property/cancelReportInfo";  //员工工作工单-取消报事接口
    String cancelReportList = "property/cancelReportList";  //员工工作工单-取消报事-员工战力
    String AddPublicRepair = "property/addPublicRepair";//报公共部位维修
    String PublicRepairDetail = "property/publicDetail";
    String getAddPublicRepairType = "property/getFaultType";
    String upLoadHeaderImage = "property/upLoadHeaderImage";
    /**
     * Concatenating two constants is itself a constant expression, so the value is fixed from
     * operationsUrl as declared above and needs no runtime setup.
     */
    String getYingShiScreenshotPicUrl = operationsUrl + "device/capture/getPicUrl";
    String historyDelete = "property/historyDelete";
    String noticeHistoryList = "property/noticeHistoryList";
    String noticeInfoHistory = "property/noticeInfoHistory";
    String reportDispatchSubmit = "property/reportDispatchSubmit";
    String reportChangeDispatchInfo = "property/reportChangeDispatchInfo"; //重新调派-详情
    String reportChangeDispatchSubmit = "property/reportChangeDispatchSubmit"; //重新调派-提交
    String reportReplyList = "property/reportReplyList"; //转单回复列表
    String reportReplyHistoryList = "property/reportReplyHistoryList"; //转单回复列表(后台)
    String reportReplyInfo = "property/reportReplyInfo"; //转单回复详情
    String reportReplySubmit = "property/reportReplySubmit"; //转单回复
    String reportReplayInfoHistory = "property/reportReplayInfoHistory"; //转单回复详情(后台)
    String reportEmployeeList = "property/reportEmployeeList"; //获取报事员工人员列表
    //投诉处理
    String complainInfoList = "property/complainInfoList"; //运营公开投诉首页
    String complainInfoHistoryList = "property/complainInfoHistoryList";//历史
    String complainInfoHistory = "property/complainInfoHistory";  //历史细节
    String complainInfo = "property/complainInfo";
    String submitComplainResult = "property/submitComplainResult";
    //    基础数据
    String arrearsCount = "statistics/arrearsCount"; //	欠费数量
    String parkingCount = "statistics/parkingCount"; //	车位数量
    String houseCount = "statistics/houseCount"; //	房屋数量
    String ownerCount = "statistics/ownerCount"; //	住户数量
    String repairCount = "statistics/repairCount"; //	保修数量

    /**
     * Holds the same string as getReportListInfo below; the two fields are independent, so editing
     * one leaves the other on the old path.
     */
    String getStatisticsReportListInfo = "statistics/getReportListInfo"; //获取员工报修统计

    //图表
    String getPeopleTypeList = "statistics/getPeopleTypeList"; //小区住户类别列表
    String getReportListInfo = "statistics/getReportListInfo"; //小区报事类别列表
    String complainInfoTypeList = "statistics/complainInfoTypeList"; //小区投诉类别列表

    //    报修部分
    String cancelRepairBill = "property/cancelRepairBill";  //房屋报修撤单接口
    String robRepairBill = "property/robRepairBill";   //房屋报修抢单接口
    String checkRepairStatus = "property/checkRepairStatus";   //用户查询维修进度单号
    //运营部分
    String canUseParkingList = "property/canUseParkingList"; //可用车位列表
    String buyParkingSupport = "property/buyParkingSupport"; //购买车位信息
    String parkingBuySubmit = "property/parkingBuySubmit"; //购买车位确认
    String parkingRejectSubmit = "property/parkingRejectSubmit"; //购买车位拒绝
    String parkingRentList = "property/parkingRentList"; //可用出租车位列表
    String parkingSupport = "property/parkingSupport"; //出租车位信息
    String parkingRentSubmit = "property/parkingRentSubmit"; //出租车位确认
    String parkingRentHistoryList = "property/parkingRentHistoryList"; //车位出租历史列表
    String passBuyParkingRentView = "property/passBuyParkingRentView"; //通过购买车位
    String refuseBuyParkingView = "property/refuseBuyParkingView"; //拒绝购买车位
    String passParkingRentView = "property/passParkingRentView"; //通过出租车位
    String refuseParkingRentView = "property/refuseParkingRentView"; //拒绝出租车位
    String editPeoState = "property/editPeoState"; //编辑个人状态
    String searchAllState = "property/searchAllState"; //查询所有人状态
    /**
     * The user/ entries here manage the account's communities; switchCommunity below changes which
     * one later requests act on.
     */
    String myCommunityList = "user/myCommunityList"; //个人所在小区列表
    String switchCommunity = "user/switchCommunity";   //切换小区
    String authenticationList = "property/authenticationList";
    String authenticationInfo = "property/authenticationInfo";
    String authenticationHisList = "property/authenticationHisList"; //业主认证历史列表
    String authenticationResult = "property/authenticationResult";  //平台认证结果
    String getEvaluateDetails = "property/evaluateDetail";  //评价详情
    String myDefaultCommunityInfo = "user/myDefaultCommunityInfo";   //个人账号信息
    //意见反馈
    String feedbackOptions = "user/opinionFeedbackOptions";
    String feedbackSubmit = "user/opinionFeedbackSubmit";
    String feedbackHistory = "user/opinionFeedbackHistory";
    String feedbackHistoryDetail = "user/opinionFeedbackHistoryDetail";
    //设备报警信息
    String getAlarmMessage = "https://open.ys7.com/api/lapp/alarm/device/list";
    /**
     * Lives under the neighbours/ module with the other community-feed entries, not under
     * statistics/.
     */
    String shareTongJi = "neighbours/shareTongJi";
    //待审批消息
    String getMessageStatus = "property/messageStatus";
    String getApplyInfo = "communityJoin/getApplyInfo";
    String searchUserInGroup = "main/searchUserInGroup";
    String searchUserInfo = "main/searchUserInfo";
    String sureJoinIn = "communityJoin/sureJoinIn";
    String searchGroupInfo = "main/searchGroupInfo";
    //安保巡更
    String patrolPlanList = "patrol/patrolPlanList";
    String patrolPlanInfo = "patrol/patrolPlanInfo";
    String submitPatrolInfo = "patrol/submitPatrolInfo";
    String submitPatrol = "patrol/submitPatrol";
    String patrolHistoryList = "patrol/patrolHistoryList";
    String patrolAllPlanList = "patrol/patrolAllPlanList";
    //打卡
    String intoAttendance = "attendance/intoAttendance";
    String applyJoinOrganization = "communityJoin/applyJoinOrganization";
    String queryRoles = "communityJoin/queryRoles";
    String queryDepartment = "communityJoin/queryDepartment";
    String searchBookList = "book/searchBookList";
    String bookDetail = "book/bookDetail";
    String employeeDetails = "book/employeeDetails";
    String getEmployeeDetails = "communityJoin/getApplyDetail";
    String deleteEmployeeInfo = "book/deleteEmployeeInfo";
    String subEmployeeInfo = "book/subEmployeeInfo";

    /**
     * The path keeps an upper-case O in OpenDoor and is sent exactly as written.
     */
    String openDoor = "code/OpenDoor";
    //根据门禁码获取门禁id
    String getEntranceGuard = "code/getEntranceGuard";
    String eyeRulePunchCard = "attendance/eyeRulePunchCard";
    String punchCardStatistics = "attendance/punchCardStatistics";
    /**
     * Same path as punchCardStatistics on the line above; they are separate constants that happen
     * to hold equal values.
     */
    String getAttendanceStatic = "attendance/punchCardStatistics";
    String attendanceloadException = "attendance/loadException";
    String userPunchCard = "attendance/userPunchCard";
    String dateChoosePunchCard = "attendance/dateChoosePunchCard";
    String myDynamicList = "neighbours/myDynamicList"; //我的动态首页
    String deleteMyDynamics = "neighbours/deleteMyDynamics"; //删除我的动态
     //运营更新---安保巡更
    String getAllPatrolRecordByProjectId = "patrol/getAllPatrolRecordByProjectId"; //巡更管理-----更新接口
    String getPatrolRecordList = "patrol/getPatrolRecordList"; //获取巡更记录人数
    String getPatrolRecordInfo = "patrol/getPatrolRecordInfo"; //获取巡更记录详情
    String getLayout = "patrol/getLayout";//查看巡更实时位置
    String myTodayPatrols = "patrol/myTodayPatrols";//今日巡更信息
    //社区主页
    String myDynamicCommentList="neighbours/myDynamicCommentList";//我的动态评论
    String linLISubComment="neighbours/subComment";//提交评论
    String dynamicCommentList="neighbours/dynamicCommentList"; //获取评论列表
    String addZanDynamics="neighbours/zanDynamics";//点赞
    String linLIQuestionAndAnswerSub="neighbours/questionAndAnswerSub";//提问和回答接口
    String publishDynamic="neighbours/publishDynamic";//推动态接口（发动态接口）
    String dynamicList="neighbours/CircleInfo";//获取动态列表
    String dynamicsTemplateInfo="neighbours/dynamicsTemplateInfo";  //发现更多接口

    /**
     * The financial/ prefix is a different module from finance/ used earlier; the two sets of
     * paths are not interchangeable.
     */
    String dayStatistics = "financial/statistics";
    String FeeType = "financial/FeeType";
    String unpaidDetail = "financial/unpaidDetail";
    String getFeeInfos = "financial/feeInfos";
    /**
     * Full operations URLs spelled out rather than built from operationsUrl, so they won't follow
     * a change to that base.
     */
    String getCommonFunctionList = "http://ops.example/api/operation/getCommonFunctionList";
    String getCommonFunctionDetails = "http://ops.example/api/operation/getCommonFunctionDetails";

    String getBulidInfo = "statistics/getBulidInfo";
    String getHouseList = "statistics/getHouseList";

    //代缴费
    String getCarList = "statistics/getCarList";
    String getCarPayInfo = "statistics/getCarPayInfo";

    //导航页巡更，考勤统计接口
    String attendanceCount = "statistics/attendanceCount";
    /**
     * Relative path under statistics/, grouped with attendanceCount for the navigation page.
     */
    String getCommunityFinanceInfo = "statistics/getCommunityFinanceInfo";

    String checkCode = "code/checkCode";
    String scanCode = "code/scanCode";
    /**
     * 远程开门接口
     */
    String remoteToOpen = "code/remoteToOpen";
    String remoteToOpenList = "code/remoteToOpenList";
    String getVideoCreama = "camera/getDeviceList";
    String getVideoList = "camera/getMonitorAreasList";
    String getVideoToken = "camera/getToken";
    //行业介绍
    String industryInfoList = operationsUrl+"industy/inforList";
    String industryInfoDetail = operationsUrl+"industy/inforDetail";


            //点击事件不能连按的间隔时间
    int REQUEST_DELAY = 50;
    int REQUEST_FINISH_DELAY = 100;
    //请求次数
    int REQUEST_FIRST = 1;
    int REQUEST_SECOND = 2;
    int REQUEST_THRID = 3;
    int REQUEST_FOURTH = 4;
    //选择相册
    int REQUEST_CODE_CHOOSE_PHOTO = 7;
    int REQUEST_CODE_PHOTO_PREVIEW = 8;
    int REQUEST_REFRESH = 9;
    int REQUEST_REALEASE = 10;
}
