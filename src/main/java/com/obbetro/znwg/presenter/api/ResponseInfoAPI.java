/*
 * Declares the app's back-end HTTP calls as a Retrofit service interface, one abstract method per
 * endpoint, and each returns an RxJava Observable of a parsed response model. Relative paths
 * resolve against the base URL of the Retrofit instance that builds the proxy. Methods whose
 * annotation holds a full URL go to that host instead. Form-encoded calls send their @Field
 * arguments as a url-encoded body, GET calls append @Query arguments to the URL, and multipart
 * calls send one form-data part per @Part argument or @PartMap entry. No request is sent until its
 * Observable is subscribed, and each new subscription sends the request again.
 */
package com.obbetro.znwg.presenter.api;

import com.obbetro.znwg.model.AttendanceCountBean;
import com.obbetro.znwg.model.AttendanceRuleBean;
import com.obbetro.znwg.model.AttendanceStaticBean;
import com.obbetro.znwg.model.AuthenticateHisListBean;
import com.obbetro.znwg.model.AuthenticateListBean;
import com.obbetro.znwg.model.AuthenticationInfoBean;
import com.obbetro.znwg.model.BuildRes;
import com.obbetro.znwg.model.CarPayRes;
import com.obbetro.znwg.model.CategoryPayRes;
import com.obbetro.znwg.model.CommonFunctionDetailRes;
import com.obbetro.znwg.model.CommonQuestionListRes;
import com.obbetro.znwg.model.CommunityDepartmentRes;
import com.obbetro.znwg.model.CommunityInfoRes;
import com.obbetro.znwg.model.CommunityRoleRes;
import com.obbetro.znwg.model.ComplainDealBean;
import com.obbetro.znwg.model.ComplainHistoryDetailsBean;
import com.obbetro.znwg.model.ComplainInfoDetailsBean;
import com.obbetro.znwg.model.DepartmentRes;
import com.obbetro.znwg.model.DynamicCommentRes;
import com.obbetro.znwg.model.DynamicTemplateInfoRes;
import com.obbetro.znwg.model.EmployeeApplyDetailsBean;
import com.obbetro.znwg.model.EmployeeApplyRes;
import com.obbetro.znwg.model.EmployeeInfoRes;
import com.obbetro.znwg.model.EntranceGuardRes;
import com.obbetro.znwg.model.EzAlarmMessage;
import com.obbetro.znwg.model.FeeTypeRes;
import com.obbetro.znwg.model.FeedBackHistoryDetailRes;
import com.obbetro.znwg.model.FeedbackHistoryRes;
import com.obbetro.znwg.model.FunctionControlRes;
import com.obbetro.znwg.model.IndustryInfoDetailRes;
import com.obbetro.znwg.model.IndustryInfoListRes;
import com.obbetro.znwg.model.InspectHistoryListBean;
import com.obbetro.znwg.model.InspectionLayoutRes;
import com.obbetro.znwg.model.InspectionRecordDetailRes;
import com.obbetro.znwg.model.InspectionRecordRes;
import com.obbetro.znwg.model.LinliDetailsCommentBean;
import com.obbetro.znwg.model.LoginResponse;
import com.obbetro.znwg.model.MessageStatusBean;
import com.obbetro.znwg.model.ModifyUserInfoRes;
import com.obbetro.znwg.model.MyCommunityRes;
import com.obbetro.znwg.model.MyDynamicRes;
import com.obbetro.znwg.model.MyTodayPatrolsRes;
import com.obbetro.znwg.model.NeighborDynamicRes;
import com.obbetro.znwg.model.NoticeHistoryDetailsBean;
import com.obbetro.znwg.model.NoticeHistoryListBean;
import com.obbetro.znwg.model.NoticeTitleBean;
import com.obbetro.znwg.model.OrderStatusRes;
import com.obbetro.znwg.model.ParkingApplyHistoryRefuseBean;
import com.obbetro.znwg.model.ParkingRentHistoryListBean;
import com.obbetro.znwg.model.ParkingRentListBean;
import com.obbetro.znwg.model.PassBuyParkingHistoryBean;
import com.obbetro.znwg.model.PassParkingRentHistoryBean;
import com.obbetro.znwg.model.PatrolPlanDetailRes;
import com.obbetro.znwg.model.PatrolPlanRes;
import com.obbetro.znwg.model.PayRecordRes;
import com.obbetro.znwg.model.PayStatisticsBean;
import com.obbetro.znwg.model.PaymentDetailsBean;
import com.obbetro.znwg.model.PaymentListBean;
import com.obbetro.znwg.model.PersonBookRes;
import com.obbetro.znwg.model.PropertyComplainBean;
import com.obbetro.znwg.model.PublicRepairDetailBean;
import com.obbetro.znwg.model.PublicRepairInfo;
import com.obbetro.znwg.model.PublicRepairTypeRes;
import com.obbetro.znwg.model.PunchCardPreInfoRes;
import com.obbetro.znwg.model.PunchDateInfoRes;
import com.obbetro.znwg.model.ReapirToDealRes;
import com.obbetro.znwg.model.ReceivableDetailBean;
import com.obbetro.znwg.model.ReceivableListBean;
import com.obbetro.znwg.model.RemoteOpenRes;
import com.obbetro.znwg.model.RepairDispatchDetailBean;
import com.obbetro.znwg.model.RepairHIstoryDetaiBean;
import com.obbetro.znwg.model.RepairReassignInfoBean;
import com.obbetro.znwg.model.ReportDispatchListBean;
import com.obbetro.znwg.model.ReportEmployeeListBean;
import com.obbetro.znwg.model.ReportReplyHistoryBean;
import com.obbetro.znwg.model.ReportReplyInfoBean;
import com.obbetro.znwg.model.ReportReplyListBean;
import com.obbetro.znwg.model.ResponseCode;
import com.obbetro.znwg.model.RoomRes;
import com.obbetro.znwg.model.ScanOpenRes;
import com.obbetro.znwg.model.SearchGroupBean;
import com.obbetro.znwg.model.SearchGroupInfo;
import com.obbetro.znwg.model.SearchReceivableListBean;
import com.obbetro.znwg.model.SearchUserInfo;
import com.obbetro.znwg.model.StaticPayBuildRes;
import com.obbetro.znwg.model.StatisticsCarRes;
import com.obbetro.znwg.model.StatisticsHouseRes;
import com.obbetro.znwg.model.StatisticsRepairDetailRes;
import com.obbetro.znwg.model.StatisticsRepairNavRes;
import com.obbetro.znwg.model.StatisticsResidentRes;
import com.obbetro.znwg.model.StatisticsTypeBean;
import com.obbetro.znwg.model.SwitchCommunitySuccessBean;
import com.obbetro.znwg.model.UnitRes;
import com.obbetro.znwg.model.UpdateInfo;
import com.obbetro.znwg.model.UserInfoStateBean;
import com.obbetro.znwg.model.VerifyCodeBean;
import com.obbetro.znwg.model.VideoAreaListBean;
import com.obbetro.znwg.model.VideoCearmBean;
import com.obbetro.znwg.model.VideoTokenBean;
import com.obbetro.znwg.model.WatchEvaluateBean;
import com.obbetro.znwg.model.WorkStateBean;
import com.obbetro.znwg.presenter.activity.QRValidResult;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface ResponseInfoAPI {

    /**
     * The parameter named userPhone is sent under the key account, so for example login("u1",
     * "p1") posts account=u1&password=p1 to main/login.
     */
    @FormUrlEncoded
    @POST("main/login")
    Observable<LoginResponse> login( @Field("account") String userPhone, @Field("password") String userPassword);

    @GET("property/noticeTitleList")
    Observable<NoticeTitleBean> getNoticeTitle();

    @GET("user/myCommunityList")
    Observable<MyCommunityRes> myCommunityList();


    /**
     * Fetches one community's details by its id. switchCommunity, further down, posts the same
     * communityId key to a different endpoint.
     */
    @FormUrlEncoded
    @POST("user/myDefaultCommunityInfo")
    Observable<CommunityInfoRes> myDefaultCommunityInfo(@Field("communityId") String communityId);

    /**
     * Takes only an applicantId. parkingRentSubmit, parkingRejectSubmit and the parking view calls
     * further down are keyed by the same field name.
     */
    @FormUrlEncoded
    @POST("property/parkingBuySubmit")
    Observable<ResponseCode> parkingBuySubmit(@Field("applicantId") String applicantId);

    /**
     * Page and size travel as form fields, so myDynamicList("c7", 2, 20) posts
     * communityId=c7&page=2&size=20.
     */
    @FormUrlEncoded
    @POST("neighbours/myDynamicList")
    Observable<MyDynamicRes> myDynamicList(@Field("communityId") String communityId,@Field("page") int page,@Field("size") int size);

    /**
     * Uses the same communityId, page and size body as myDynamicList but hits the comment list
     * endpoint and parses a DynamicCommentRes.
     */
    @FormUrlEncoded
    @POST("neighbours/myDynamicCommentList")
    Observable<DynamicCommentRes> myDynamicCommentList(@Field("communityId") String communityId, @Field("page") int page, @Field("size") int size);

    /**
     * Deletes by dynamicId alone. The result only reports a ResponseCode, so the caller must
     * refresh any cached list itself.
     */
    @FormUrlEncoded
    @POST("neighbours/deleteMyDynamics")
    Observable<ResponseCode> deleteMyDynamics(@Field("dynamicId") String dynamicId);

    /**
     * Last step of a lookup chain in which buildingList is keyed by houseId, unitList by
     * buildingId and roomList by unitId. Each call posts the parent level's id under the field
     * name shown.
     */
    @FormUrlEncoded
    @POST("main/roomList")
    Observable<RoomRes> roomList(@Field("unitId") String unitId);

    @FormUrlEncoded
    @POST("main/buildingList")
    Observable<BuildRes> buildingList(@Field("houseId") String houseId);

    @FormUrlEncoded
    @POST("main/unitList")
    Observable<UnitRes> unitList(@Field("buildingId") String buildingId);

    /**
     * Detail for one notice chosen by noticeId. The list that supplies these ids comes from
     * getNoticeHistoryList, which is a GET with size and page.
     */
    @FormUrlEncoded
    @POST("property/noticeInfoHistory")
    Observable<NoticeHistoryDetailsBean> getNoticeINfoDetails(@Field("noticeId")String noticeId);

    /**
     * Posts page then size. authenticationList below takes the same two fields but calls
     * property/authenticationList and parses a different model.
     */
    @FormUrlEncoded
    @POST("property/authenticationHisList")
    Observable<AuthenticateHisListBean> authenticationHisList(@Field("page")int page, @Field("size")int size);

    /**
     * Both values are sent as strings under authenticationId and authenticationResult. The id is
     * the one that authenticationInfo is queried with.
     */
    @FormUrlEncoded
    @POST("property/authenticationResult")
    Observable<ResponseCode> authenticationResult(@Field("authenticationId")String authenticationId, @Field("authenticationResult")String authenticationResult);

    /**
     * Multipart request whose parts are sent in parameter order: uid, repairLocation, repairDate
     * and repairContent, then every entry of params, then type and dispatchType. Each map key
     * becomes a part name, so callers choose the names of any extra parts there. Retrofit rejects
     * a null map with an IllegalArgumentException.
     */
    @Multipart
    @POST("property/addPublicRepair")
    Observable<ResponseCode> AddPublicRepair(@Part("uid") RequestBody uid,@Part("repairLocation") RequestBody repairLocation,@Part("repairDate") RequestBody repairDate,@Part("repairContent") RequestBody repairContent, @PartMap Map<String, RequestBody> params,@Part("type") RequestBody type,@Part("dispatchType") RequestBody dispatchType);

    @FormUrlEncoded
    @POST("property/authenticationList")
    Observable<AuthenticateListBean> authenticationList(@Field("page")int page, @Field("size")int size);

    @FormUrlEncoded
    @POST("property/authenticationInfo")
    Observable<AuthenticationInfoBean> authenticationInfo(@Field("authenticationId")String authenticationId);

    /**
     * The query keys follow parameter order, so PublicRepairList(10, 1, "a", "c3") requests
     * property/publicRepairInfo?size=10&page=1&type=a&communityId=c3. Note that size comes before
     * page here.
     */
    @GET("property/publicRepairInfo")
    Observable<PublicRepairInfo> PublicRepairList( @Query("size") int size,@Query("page") int page,@Query("type") String type,@Query("communityId") String communityId);

    /**
     * GET detail keyed by the repairId query parameter. checkRepairStatus and reportReplyInfo post
     * the same key as a form field instead.
     */
    @GET("property/publicDetail")
    Observable<PublicRepairDetailBean> PublicRepairDetail(@Query("repairId") String repairId);

    @FormUrlEncoded
    @POST("property/evaluateDetail")
    Observable<WatchEvaluateBean> getEvaluateDetail(@Field("evaluateId")String evaluateId);

    /**
     * Looks up one join application by applyId. sureJoinIn posts the same key when the application
     * is approved.
     */
    @FormUrlEncoded
    @POST("communityJoin/getApplyDetail")
    Observable<EmployeeApplyDetailsBean> getEmployeeDetails(@Field("applyId") String applyId);

    /**
     * The argument is named currentCommunityId in Java but is sent under the field communityId.
     */
    @FormUrlEncoded
    @POST("user/switchCommunity")
    Observable<SwitchCommunitySuccessBean> switchCommunity(@Field("communityId")String currentCommunityId);


    /**
     * Posts repairId and the acting uid. cancelRepairBill below takes the same pair plus a reason
     * string.
     */
    @FormUrlEncoded
    @POST("property/robRepairBill")
    Observable<ResponseCode> robRepairBill(@Field("repairId") String repairId,@Field("uid") String uid);


    @FormUrlEncoded
    @POST("property/cancelRepairBill")
    Observable<ResponseCode> cancelRepairBill(@Field("repairId") String repairId,@Field("uid") String uid,@Field("reason") String reason);


    /**
     * Multipart reply to a report, made of the reportId and replyResult parts plus any extra parts
     * from params. Each map key is used as a part name.
     */
    @Multipart
    @POST("property/reportReplySubmit")
    Observable<ResponseCode> reportReplySubmit(@Part("reportId") RequestBody reportId, @Part("replyResult") RequestBody replyResult, @PartMap Map<String, RequestBody> params);


    /**
     * Loads what the reassignment screen needs for one report. reportChangeDispatchSubmit then
     * sends the chosen worker for the same reportId.
     */
    @FormUrlEncoded
    @POST("property/reportChangeDispatchInfo")
    Observable<RepairReassignInfoBean> reportChangeDispatchInfo(@Field("reportId")String reportId);



    /**
     * The keys EmployeeId and EmployeePhone are sent with the capitalisation written here, just as
     * in reportDispatchSubmit.
     */
    @FormUrlEncoded
    @POST("property/reportChangeDispatchSubmit")
    Observable<ResponseCode> reportChangeDispatchSubmit(@Field("reportId")String reportId, @Field("EmployeeId")String EmployeeId, @Field("EmployeePhone")String EmployeePhone, @Field("completionTime")String completionTime);


    /**
     * Answers an existing comment, chosen by commentId, with the commentContent text.
     */
    @FormUrlEncoded
    @POST("neighbours/questionAndAnswerSub")
    Observable<ResponseCode> linLIQuestionAndAnswerSub(@Field("commentId")String commentId, @Field("commentContent")String commentContent);


    /**
     * A single endpoint removes entries from more than one history. The type string selects which
     * one, and historyId selects the entry.
     */
    @FormUrlEncoded
    @POST("property/historyDelete")
    Observable<ResponseCode> historyDelete(@Field("type")String type, @Field("historyId")String historyId);



    /**
     * GET with userPhone and type in the query string. The VerifyCodeBean it returns is the result
     * for the code request.
     */
    @GET("main/getVerifyCode")
    Observable<VerifyCodeBean> GetVerifyCode(@Query("userPhone") String userPhone, @Query("type") String type);


    @FormUrlEncoded
    @POST("main/register")
    Observable<ResponseCode> Register(@Field("userPhone") String userPhone,@Field("userPassword") String userPassword,@Query("verifyCode") String verifyCode,@Field("verifyId") String verifyId);

    /**
     * Posts only the uid. The returned ResponseCode is the server's verdict on that session.
     */
    @FormUrlEncoded
    @POST("main/valid")
    Observable<ResponseCode> ValidToken(@Field("uid") String uid);

    /**
     * Posts the uid to main/logout. Clearing any locally stored session is up to the caller.
     */
    @FormUrlEncoded
    @POST("main/logout")
    Observable<ResponseCode> logout(@Field("uid") String uid);

    /**
     * GET paging for receivables, where getReceivableList(1, 15) requests
     * finance/receivableList?page=1&size=15. getPaymentListBean below uses the same shape.
     */
    @GET("finance/receivableList")
    Observable<ReceivableListBean> getReceivableList( @Query("page") int page,@Query("size") int size);

    /**
     * Detail for one cost record, chosen by costId. getReceiveableDetailsData uses the same key
     * but a different endpoint and model.
     */
    @FormUrlEncoded
    @POST("finance/paymentDetail")
    Observable<PaymentDetailsBean> getPaymentDetailsData(@Field("costId")String costId);


    @GET("finance/paymentList")
    Observable<PaymentListBean> getPaymentListBean( @Query("page") int page,@Query("size") int size);

    @FormUrlEncoded
    @POST("finance/receivableDetail")
    Observable<ReceivableDetailBean> getReceiveableDetailsData(@Field("costId")String costId);

    /**
     * Unlike getReceivableList, this search is a form POST and adds a searchContent text field
     * after page and size.
     */
    @FormUrlEncoded
    @POST("finance/searchReceivableList")
    Observable<SearchReceivableListBean> searchReceivableList(@Field("page")int page,@Field("size")int size,@Field("searchContent")String searchContent);

    /**
     * Posts costId and type, which picks the kind of reminder. The server only answers with a
     * ResponseCode.
     */
    @FormUrlEncoded
    @POST("finance/RemindPay")
    Observable<ResponseCode> remindPay(@Field("costId")String costId, @Field("type")String type);


    @GET("attendance/eyeRulePunchCard")
    Observable<AttendanceRuleBean> eyeRulePunchCard();

    /**
     * Coordinates travel as strings, so the precision kept is whatever the caller's formatting
     * produces. punchCard below posts the same two fields and parses the same PunchCardPreInfoRes.
     */
    @FormUrlEncoded
    @POST("attendance/intoAttendance")
    Observable<PunchCardPreInfoRes> intoAttendance(@Field("lng") String lng, @Field("lat")String lat);

    @FormUrlEncoded
    @POST("attendance/userPunchCard")
    Observable<PunchCardPreInfoRes> punchCard(@Field("lng") String lng, @Field("lat")String lat);

    /**
     * The punchDay format is decided by the caller and the server, and this interface does not
     * enforce it. dateChoosePunchCard likewise sends punchDate as plain text.
     */
    @FormUrlEncoded
    @POST("attendance/punchCardStatistics")
    Observable<AttendanceStaticBean> getAttendanceStatic(@Field("punchDay") String punchDay);

    @FormUrlEncoded
    @POST("attendance/dateChoosePunchCard")
    Observable<PunchDateInfoRes> dateChoosePunchCard(@Field("punchDate") String punchDate);

    /**
     * Sends one free-form extra string to attendance/loadException and returns only a
     * ResponseCode.
     */
    @FormUrlEncoded
    @POST("attendance/loadException")
    Observable<ResponseCode> attendanceloadException(@Field("extra") String extra);



    @FormUrlEncoded
    @POST("statistics/attendanceCount")
    Observable<AttendanceCountBean> getAttentanceCount(@Field("searchTime") String searchTime);


    /**
     * This is the same path as statisticsReportReplyList, but without searchTime, and the body is
     * parsed only as a ResponseCode rather than a list model.
     */
    @FormUrlEncoded
    @POST("statistics/getReportListInfo")
    Observable<ResponseCode> getReportListInfo(@Field("status") String status,@Field("communityId") String communityId,@Field("page") int page,@Field("size") int size);


    /**
     * Form POST ordered size, page, type, searchTime. The ComplainDealBean it returns is the same
     * model that the two GET complaint lists below use.
     */
    @FormUrlEncoded
    @POST("statistics/complainInfoTypeList")
    Observable<ComplainDealBean> getStatisticsComplainInfoList(@Field("size") int size,@Field("page") int page,@Field("type") String type,@Field("searchTime") String searchTime);

    /**
     * GET with size then page. getComplainInfoHistoryList takes the same parameters for the
     * history list.
     */
    @GET("property/complainInfoList")
    Observable<ComplainDealBean> getComplainInfoList(@Query("size") int size,@Query("page") int page);


    @GET("property/complainInfoHistoryList")
    Observable<ComplainDealBean> getComplainInfoHistoryList(@Query("size") int size,@Query("page") int page);

    /**
     * Open complaint detail by complainId. getComplainHistoryDetails uses the same key for closed
     * ones, and submitComplainResult posts the outcome for it.
     */
    @FormUrlEncoded
    @POST("property/complainInfo")
    Observable<ComplainInfoDetailsBean> getComplainInfoDetails(@Field("complainId") String complainId);


    @FormUrlEncoded
    @POST("property/complainInfoHistory")
    Observable<ComplainHistoryDetailsBean> getComplainHistoryDetails(@Field("complainId") String complainId);

    @FormUrlEncoded
    @POST("property/submitComplainResult")
    Observable<ResponseCode> submitComplainResult(@Field("complainId") String complainId,@Field("complainResult") String complainResult);

    /**
     * Posts communityId, uid and visitorId together. A null visitorId is simply left out of the
     * body by Retrofit.
     */
    @FormUrlEncoded
    @POST("code/getEntranceGuard")
    Observable<EntranceGuardRes> getEntranceGuard(@Field("communityId") String communityId,@Field("uid") String uid,@Field("visitorId") String visitorId);

    /**
     * GET with no parameters that returns the FunctionControlRes model for main/appPower.
     */
    @GET("main/appPower")
    Observable<FunctionControlRes> functionControl();

    /**
     * Keyed by a type string plus contentId, so one endpoint serves the status of several kinds of
     * content.
     */
    @FormUrlEncoded
    @POST("property/messageStatus")
    Observable<MessageStatusBean> getMessageStatus(@Field("type") String type,@Field("contentId") String contentId);

    /**
     * Posts communityId and a type string and gets back a ScanOpenRes. openDoor and remoteToOpen
     * act on a guardId.
     */
    @FormUrlEncoded
    @POST("code/scanCode")
    Observable<ScanOpenRes> scanCode(@Field("communityId") String communityId,@Field("type") String type);

    @FormUrlEncoded
    @POST("code/OpenDoor")
    Observable<ResponseCode> openDoor(@Field("guardId") String guardId);


    /**
     * Fetches one employee by personId. deleteEmployeeInfo and subEmployeeInfo post the same key.
     */
    @FormUrlEncoded
    @POST("book/employeeDetails")
    Observable<EmployeeInfoRes> employeeDetails(@Field("personId") String personId);

    /**
     * Paged patrol records. getPatrolRecordInfo then needs both the taskId and the codeId of a
     * record.
     */
    @FormUrlEncoded
    @POST("patrol/getPatrolRecordList")
    Observable<InspectionRecordRes> getPatrolRecordList(@Field("page")int page, @Field("size")int size);


    @FormUrlEncoded
    @POST("patrol/getPatrolRecordInfo")
    Observable<InspectionRecordDetailRes> getPatrolRecordInfo(@Field("taskId")String taskId,@Field("codeId")String codeId);


    @GET("user/opinionFeedbackOptions")
    Observable<PropertyComplainBean> feedbackOptions();


    /**
     * Paged dispatch list. reportDispatchInfo and reportDispatchSubmit then work on one reportId
     * from it.
     */
    @FormUrlEncoded
    @POST("property/reportDispatchList")
    Observable<ReportDispatchListBean> reportDispatchList(@Field("page")int page,@Field("size")int size);

    @GET("property/reportEmployeeList")
    Observable<ReportEmployeeListBean> reportEmployeeList();

    /**
     * Submits the chosen employee id, phone and completionTime as form fields for the given
     * reportId.
     */
    @FormUrlEncoded
    @POST("property/reportDispatchSubmit")
    Observable<ResponseCode> reportDispatchSubmit(@Field("reportId")String reportId, @Field("EmployeeId")String EmployeeId, @Field("EmployeePhone")String EmployeePhone, @Field("completionTime")String completionTime);

    @FormUrlEncoded
    @POST("property/reportDispatchInfo")
    Observable<RepairDispatchDetailBean> reportDispatchInfo(@Field("reportId")String reportId);

    /**
     * Single-field POST on repairId. Its OrderStatusRes lets a caller recheck a repair's current
     * state.
     */
    @FormUrlEncoded
    @POST("property/checkRepairStatus")
    Observable<OrderStatusRes> checkRepairStatus(@Field("repairId")String repairId);

    /**
     * GET with no arguments for the fault types offered when filing a public repair.
     */
    @GET("property/getFaultType")
    Observable<PublicRepairTypeRes> getAddPublicRepairType();

    /**
     * Same path as reportReplyHistoryDeal below. The two differ only in the model that parses the
     * response.
     */
    @FormUrlEncoded
    @POST("property/reportReplyHistoryList")
    Observable<ReportReplyHistoryBean> reportReplyHistoryList(@Field("page")int page,@Field("size")int size);


    @FormUrlEncoded
    @POST("property/reportReplyInfo")
    Observable<ReportReplyInfoBean> reportReplyInfo(@Field("repairId")String repairId);


    /**
     * GET on property/reportReplyList. reportReplyDeal calls the same URL with the same query but
     * parses a ReapirToDealRes instead.
     */
    @GET("property/reportReplyList")
    Observable<ReportReplyListBean> reportReplyList( @Query("page") int page,@Query("size") int size);

    @GET("property/reportReplyList")
    Observable<ReapirToDealRes> reportReplyDeal( @Query("page") int page,@Query("size") int size);

    /**
     * Paged cancelled reports, parsed into the ReapirToDealRes model. cancelReportInfo returns the
     * same ReportReplyInfoBean that reportReplyInfo does.
     */
    @FormUrlEncoded
    @POST("property/cancelReportList")
    Observable<ReapirToDealRes> cancelReportList(@Field("page")int page,@Field("size")int size);

    @FormUrlEncoded
    @POST("property/cancelReportInfo")
    Observable<ReportReplyInfoBean> cancelReportInfo(@Field("repairId")String repairId);


    @FormUrlEncoded
    @POST("property/reportReplyHistoryList")
    Observable<ReapirToDealRes> reportReplyHistoryDeal(@Field("page")int page,@Field("size")int size);


    /**
     * Adds a type field after page and size. newReportList below takes only page and size.
     */
    @FormUrlEncoded
    @POST("property/reportDispatchForAdmin")
    Observable<ReapirToDealRes> newReportDispatchList(@Field("page")int page,@Field("size")int size,@Field("type")String type);

    @FormUrlEncoded
    @POST("property/newReportList")
    Observable<ReapirToDealRes> newReportList(@Field("page")int page,@Field("size")int size);

    /**
     * Lists the work states. editPeoState posts a chosen stateId together with its stateName.
     */
    @GET("property/searchAllState")
    Observable<WorkStateBean> getAllWorkState();

    @FormUrlEncoded
    @POST("property/reportReplayInfoHistory")
    Observable<RepairHIstoryDetaiBean> reportReplayInfoHistory(@Field("repairId")String repairId);


    /**
     * Eight form fields in order. For example, a call with startMonth a, endMonth b and page 1,
     * size 10 posts startMonth=a&endMonth=b&...&page=1&size=10. getFeeInfos takes the same first
     * six filters without paging.
     */
    @FormUrlEncoded
    @POST("financial/unpaidDetail")
    Observable<PayRecordRes> unpaidDetail(@Field("startMonth")String startMonth,@Field("endMonth")String endMonth,@Field("feeType")String feeType,@Field("buildingId")String buildingId,@Field("unitId")String unitId,@Field("roomId")String roomId,@Field("page") int page,@Field("size") int size);


    //获取发布动态
    @FormUrlEncoded
    @POST("neighbours/dynamicsTemplateInfo")
    Observable<DynamicTemplateInfoRes> dynamicsTemplateInfo(@Field("communityId")String communityId);


    //获取最新动态或者热门动态
    @FormUrlEncoded
    @POST("neighbours/CircleInfo")
    Observable<NeighborDynamicRes> dynamicList(@Field("communityId")String communityId, @Field("typeId")String typeId, @Field("page")int page);

    //获取动态评论列表
    @GET("neighbours/dynamicCommentList")
    Observable<LinliDetailsCommentBean> getdynamicCommentList( @Query("dynamicId")String dynamicId,@Query("typeId")String typeId, @Query("page")int page);



    //提交邻里动态
    @POST("neighbours/publishDynamic")
    @Multipart
    Observable<ResponseCode> publishDynamic(@Part("content") RequestBody content, @PartMap Map<String, RequestBody> map, @Part("communityId") RequestBody communityId, @Part("communityId")RequestBody typId);


    //提交邻里动态评论
    @POST("neighbours/subComment")
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    Observable<ResponseCode> linLISubmitComment( @Field("dynamicId")String dynamicId, @Field("commentContent")String commentContent,@Field("typeId")String typeId);



    /**
     * GET with dynamicId and typeId as query parameters. It returns only a ResponseCode.
     */
    @GET("neighbours/shareTongJi")
    Observable<ResponseCode> shareTongJi(@Query("dynamicId") String dynamicId,@Query("typeId") String typeId);

    /**
     * The action string is sent as given, so one endpoint handles whatever actions the server
     * accepts for a dynamic.
     */
    @FormUrlEncoded
    @POST("neighbours/zanDynamics")
    Observable<ResponseCode> addZanDynamics(@Field("dynamicId")String dynamicId, @Field("action")String action, @Field("typeId")String typeId);

    /**
     * The file part carries no name in its annotation, so the caller must build the
     * MultipartBody.Part with its own form-data name and filename. userTitle travels as a separate
     * named part.
     */
    @Multipart
    @POST("property/upLoadHeaderImage")
    Observable<ModifyUserInfoRes> upload(@Part MultipartBody.Part file,@Part("userTitle") RequestBody description);

    /**
     * The keys verityCode and verityId are sent exactly as spelled, alongside userPhone and
     * newPassword.
     */
    @FormUrlEncoded
    @POST("user/forgetPassword")
    Observable<ResponseCode> ModifyPassword(@Field("userPhone") String userPhone, @Field("verityCode") String verityCode, @Field("newPassword") String newPassword, @Field("verityId") String verityId);

    /**
     * Posts departmentId, type and communityId to book/bookDetail and parses a DepartmentRes.
     */
    @FormUrlEncoded
    @POST("book/bookDetail")
    Observable<DepartmentRes> bookDetail(@Field("departmentId") String departmentId, @Field("type") String type, @Field("communityId") String communityId);

    /**
     * Single field guardCodeId. Compare scanCode, which posts communityId and type.
     */
    @FormUrlEncoded
    @POST("code/checkCode")
    Observable<ResponseCode> checkCode(@Field("guardCodeId") String guardCodeId);

    /**
     * The annotation holds a full URL, so Retrofit sends this call there and ignores the base URL.
     * The key, codeId and valid fields are form-encoded as usual.
     */
    @FormUrlEncoded
    @POST("https://qr.example/manage/codeLogin")
    Observable<ResponseCode> codeLogin(@Field("key") String key, @Field("codeId") String codeId, @Field("valid") String valid);

    /**
     * Also a full URL. The response is parsed into QRValidResult rather than one of the shared
     * model classes.
     */
    @FormUrlEncoded
    @POST("https://qr.example/manage/codeValid")
    Observable<QRValidResult> codeValid(@Field("codeId") String codeId);

    @FormUrlEncoded
    @POST("book/deleteEmployeeInfo")
    Observable<ResponseCode> deleteEmployeeInfo(@Field("personId") String personId);

    /**
     * Posts both stateId and stateName, so the caller supplies the display name along with the id.
     */
    @FormUrlEncoded
    @POST("property/editPeoState")
    Observable<ResponseCode> editPeoState(@Field("stateId") String stateId, @Field("stateName") String stateName);

    @FormUrlEncoded
    @POST("user/exitCommunity")
    Observable<ResponseCode> exitCommunity(@Field("communityId") String communityId);

    /**
     * GET with no parameters that returns the fee types as a FeeTypeRes.
     */
    @GET("financial/FeeType")
    Observable<FeeTypeRes> feeType();

    /**
     * Paged feedback history. feedbackHistoryDetail then looks up one entry under the key titleID.
     */
    @FormUrlEncoded
    @POST("user/opinionFeedbackHistory")
    Observable<FeedbackHistoryRes> feedbackHistory(@Field("page") int page, @Field("size") int size);

    @FormUrlEncoded
    @POST("user/opinionFeedbackHistoryDetail")
    Observable<FeedBackHistoryDetailRes> feedbackHistoryDetail(@Field("titleID") String titleID);

    /**
     * optionalNums is a single string field, so a caller with several selected options must join
     * them into one value.
     */
    @FormUrlEncoded
    @POST("user/opinionFeedbackSubmit")
    Observable<ResponseCode> feedbackSubmit(@Field("uid") String uid, @Field("content") String content, @Field("optionalNums") String optionalNums);

    /**
     * Full URL, so the base URL is not used. The access token travels in the form body, and
     * pageSize, pageStart, status and alarmType are ints sent as decimal text.
     */
    @FormUrlEncoded
    @POST("https://open.ys7.com/api/lapp/alarm/device/list")
    Observable<EzAlarmMessage> getAlarmMessage(@Field("accessToken") String accessToken, @Field("deviceSerial") String deviceSerial,
                                               @Field("pageSize") int pageSize, @Field("pageStart") int pageStart, @Field("startTime") String startTime,
                                               @Field("endTime") String endTime, @Field("status") int status, @Field("alarmType") int alarmType);

    /**
     * Pages with the key pageNo rather than page, after type and communityId.
     */
    @FormUrlEncoded
    @POST("communityJoin/getApplyInfo")
    Observable<EmployeeApplyRes> getApplyInfo(@Field("type") String type, @Field("communityId") String communityId, @Field("pageNo") int pageNo, @Field("size") int size);

    /**
     * Monitor areas for one community. getVideoCreamr is queried with an areaId, uId, page and
     * size.
     */
    @FormUrlEncoded
    @POST("camera/getMonitorAreasList")
    Observable<VideoAreaListBean> getAreaList(@Field("communityId") String communityId);

    /**
     * One of eight count calls in this interface (arrears, complaint, house, owner, parking, pay,
     * repair, report). Each posts a single searchTime field and parses a StatisticsTypeBean.
     */
    @FormUrlEncoded
    @POST("statistics/arrearsCount")
    Observable<StatisticsTypeBean> getArrearsCount(@Field("searchTime") String searchTime);

    @FormUrlEncoded
    @POST("statistics/getBulidInfo")
    Observable<StaticPayBuildRes> getBulidInfo(@Field("communityId") String communityId);

    /**
     * Shares its field order with getHouseList and getPeopleTypeList: communityId, type,
     * searchTime, page, size.
     */
    @FormUrlEncoded
    @POST("statistics/getCarList")
    Observable<StatisticsCarRes> getCarList(@Field("communityId") String communityId, @Field("type") String type, @Field("searchTime") String searchTime, @Field("page") int page, @Field("size") int size);

    /**
     * Unlike getCarList, this one has no communityId. It posts searchTime, type, page and size.
     */
    @FormUrlEncoded
    @POST("statistics/getCarPayInfo")
    Observable<CarPayRes> getCarPayInfo(@Field("searchTime") String searchTime, @Field("type") String type, @Field("page") int page, @Field("size") int size);

    /**
     * Full URL. getCommonFunctionList below sends type to the same host and returns the list
     * model.
     */
    @FormUrlEncoded
    @POST("https://ops.example/api/operation/getCommonFunctionDetails")
    Observable<CommonFunctionDetailRes> getCommonFunctionDetails(@Field("functionId") String functionId);

    @FormUrlEncoded
    @POST("https://ops.example/api/operation/getCommonFunctionList")
    Observable<CommonQuestionListRes> getCommonFunctionList(@Field("type") String type);

    /**
     * Posts buildId, type, queryType and searchTime. getBulidInfo lists buildings per community.
     */
    @FormUrlEncoded
    @POST("statistics/getCommunityFinanceInfo")
    Observable<CategoryPayRes> getCommunityFinanceInfo(@Field("buildId") String buildId, @Field("type") String type, @Field("queryType") String queryType, @Field("searchTime") String searchTime);

    @FormUrlEncoded
    @POST("statistics/complaintCount")
    Observable<StatisticsTypeBean> getComplaintCount(@Field("searchTime") String searchTime);

    /**
     * Daily figures keyed by one date string. getFeeInfos returns the same PayStatisticsBean for a
     * month range and location filters.
     */
    @FormUrlEncoded
    @POST("financial/statistics")
    Observable<PayStatisticsBean> getDayFeeInfos(@Field("date") String date);

    @FormUrlEncoded
    @POST("financial/feeInfos")
    Observable<PayStatisticsBean> getFeeInfos(@Field("startMonth") String startMonth, @Field("endMonth") String endMonth, @Field("feeType") String feeType, @Field("buildingId") String buildingId, @Field("unitId") String unitId, @Field("roomId") String roomId);

    @FormUrlEncoded
    @POST("statistics/houseCount")
    Observable<StatisticsTypeBean> getHouseCount(@Field("searchTime") String searchTime);

    @FormUrlEncoded
    @POST("statistics/getHouseList")
    Observable<StatisticsHouseRes> getHouseList(@Field("communityId") String communityId, @Field("type") String type, @Field("searchTime") String searchTime, @Field("page") int page, @Field("size") int size);

    /**
     * Posts one name field and parses the reply into an UpdateInfo.
     */
    @FormUrlEncoded
    @POST("main/checkForUpdate")
    Observable<UpdateInfo> getInfoUpdate(@Field("name") String name);

    /**
     * Needs both addressId and taskId for the inspection layout.
     */
    @FormUrlEncoded
    @POST("patrol/getLayout")
    Observable<InspectionLayoutRes> getLayout(@Field("addressId") String addressId, @Field("taskId") String taskId);

    @GET("property/noticeHistoryList")
    Observable<NoticeHistoryListBean> getNoticeHistoryList(@Query("size") int size, @Query("page") int page);

    @FormUrlEncoded
    @POST("statistics/ownerCount")
    Observable<StatisticsTypeBean> getOwnerCount(@Field("searchTime") String searchTime);

    @FormUrlEncoded
    @POST("statistics/parkingCount")
    Observable<StatisticsTypeBean> getParkingCount(@Field("searchTime") String searchTime);

    @FormUrlEncoded
    @POST("statistics/payCount")
    Observable<StatisticsTypeBean> getPayCount(@Field("searchTime") String searchTime);

    @FormUrlEncoded
    @POST("statistics/getPeopleTypeList")
    Observable<StatisticsResidentRes> getPeopleTypeList(@Field("communityId") String communityId, @Field("type") String type, @Field("searchTime") String searchTime, @Field("page") int page, @Field("size") int size);

    @FormUrlEncoded
    @POST("statistics/repairCount")
    Observable<StatisticsTypeBean> getRepairCount(@Field("searchTime") String searchTime);

    @FormUrlEncoded
    @POST("statistics/reportCount")
    Observable<StatisticsTypeBean> getReportCount(@Field("searchTime") String searchTime);

    /**
     * GET with communityId as a query parameter, so the user state it returns is tied to that
     * community.
     */
    @GET("main/userInfo")
    Observable<UserInfoStateBean> getUserInfoState(@Query("communityId") String communityId);

    @FormUrlEncoded
    @POST("camera/getDeviceList")
    Observable<VideoCearmBean> getVideoCreamr(@Field("areaId") String areaId, @Field("uId") String uId, @Field("page") int page, @Field("size") int size);

    /**
     * GET with no parameters that returns a VideoTokenBean.
     */
    @GET("camera/getToken")
    Observable<VideoTokenBean> getVideoToken();

    /**
     * Full URL. It takes deviceSerial and channelNo and returns only a ResponseCode.
     */
    @FormUrlEncoded
    @POST("https://ops.example/api/device/capture/getPicUrl")
    Observable<ResponseCode> getYingShiScreenshotPic(@Field("deviceSerial") String deviceSerial, @Field("channelNo") String channelNo);

    @FormUrlEncoded
    @POST("https://ops.example/api/industy/inforDetail")
    Observable<IndustryInfoDetailRes> industryInfoDetail(@Field("contentId") String contentId);

    /**
     * Full URL that pages by pageNum alone, with no size field. industryInfoDetail fetches one
     * item by contentId.
     */
    @FormUrlEncoded
    @POST("https://ops.example/api/industy/inforList")
    Observable<IndustryInfoListRes> industryInfoList(@Field("pageNum") int pageNum);

    /**
     * GET with no parameters for the MyTodayPatrolsRes model.
     */
    @GET("patrol/myTodayPatrols")
    Observable<MyTodayPatrolsRes> myTodayPatrols();

    @FormUrlEncoded
    @POST("property/parkingRejectSubmit")
    Observable<ResponseCode> parkingRejectSubmit(@Field("applicantId") String applicantId, @Field("rejectReason") String rejectReason);

    /**
     * GET paging for rental history. parkingRentList below has the same shape for open
     * applications.
     */
    @GET("property/parkingRentHistoryList")
    Observable<ParkingRentHistoryListBean> parkingRentHistoryList(@Query("page") int page, @Query("size") int size);

    @GET("property/parkingRentList")
    Observable<ParkingRentListBean> parkingRentList(@Query("page") int page, @Query("size") int size);

    @FormUrlEncoded
    @POST("property/parkingRentSubmit")
    Observable<ResponseCode> parkingRentSubmit(@Field("applicantId") String applicantId);

    /**
     * View of an approved purchase by applicantId. passParkingRentHistory is the rental
     * counterpart.
     */
    @FormUrlEncoded
    @POST("property/passBuyParkingRentView")
    Observable<PassBuyParkingHistoryBean> passBuyParkingHistory(@Field("applicantId") String applicantId);

    @FormUrlEncoded
    @POST("property/passParkingRentView")
    Observable<PassParkingRentHistoryBean> passParkingRentHistory(@Field("applicantId") String applicantId);

    /**
     * Paged patrol history. patrolPlanInfo looks up a plan by taskId, and patrolPlanList takes no
     * arguments.
     */
    @FormUrlEncoded
    @POST("patrol/patrolHistoryList")
    Observable<InspectHistoryListBean> patrolHistoryList(@Field("page") int page, @Field("size") int size);

    @FormUrlEncoded
    @POST("patrol/patrolPlanInfo")
    Observable<PatrolPlanDetailRes> patrolPlanInfo(@Field("taskId") String taskId);

    @GET("patrol/patrolPlanList")
    Observable<PatrolPlanRes> patrolPlanList();

    /**
     * Departments of one community. queryRoles below is keyed the same way.
     */
    @FormUrlEncoded
    @POST("communityJoin/queryDepartment")
    Observable<CommunityDepartmentRes> queryDepartment(@Field("communityId") String communityId);

    @FormUrlEncoded
    @POST("communityJoin/queryRoles")
    Observable<CommunityRoleRes> queryRoles(@Field("communityId") String communityId);

    /**
     * Refused purchase view. refuseParkingRentHistory posts the same key and parses the same
     * ParkingApplyHistoryRefuseBean model.
     */
    @FormUrlEncoded
    @POST("property/refuseBuyParkingView")
    Observable<ParkingApplyHistoryRefuseBean> refuseBuyParkingHistory(@Field("applicantId") String applicantId);

    @FormUrlEncoded
    @POST("property/refuseParkingRentView")
    Observable<ParkingApplyHistoryRefuseBean> refuseParkingRentHistory(@Field("applicantId") String applicantId);

    /**
     * Posts guardId plus visitorId. remoteToOpenList pages with page, size, communityId and uId.
     */
    @FormUrlEncoded
    @POST("code/remoteToOpen")
    Observable<ResponseCode> remoteToOpen(@Field("guardId") String guardId, @Field("visitorId") String visitorId);

    @FormUrlEncoded
    @POST("code/remoteToOpenList")
    Observable<RemoteOpenRes> remoteToOpenList(@Field("page") int page, @Field("size") int size, @Field("communityId") String communityId, @Field("uId") String uId);

    /**
     * Posts the communityId and search key fields to book/searchBookList.
     */
    @FormUrlEncoded
    @POST("book/searchBookList")
    Observable<PersonBookRes> searchBookList(@Field("communityId") String communityId, @Field("key") String key);

    /**
     * Group lookup by groupId. searchUserInGroup and searchUserInfo both post the key rId.
     */
    @FormUrlEncoded
    @POST("main/searchGroupInfo")
    Observable<SearchGroupInfo> searchGroupInfo(@Field("groupId") String groupId);

    @FormUrlEncoded
    @POST("main/searchUserInGroup")
    Observable<SearchGroupBean> searchUserInGroup(@Field("rId") String rId);

    @FormUrlEncoded
    @POST("main/searchUserInfo")
    Observable<SearchUserInfo> searchUserInfo(@Field("rId") String rId);

    /**
     * Per-employee report counts for a searchTime. statisticsReportDetail then pages one
     * employee's reports by type.
     */
    @FormUrlEncoded
    @POST("statistics/employeeReportCount")
    Observable<StatisticsRepairNavRes> statisticsReportCount(@Field("searchTime") String searchTime);

    @FormUrlEncoded
    @POST("statistics/employeeReportDetail")
    Observable<StatisticsRepairDetailRes> statisticsReportDetail(@Field("employeeId") String employeeId, @Field("type") String type, @Field("searchTime") String searchTime, @Field("page") int page, @Field("size") int size);

    /**
     * Same path as getReportListInfo, with searchTime added at the end and the body parsed into a
     * ReportDispatchListBean.
     */
    @FormUrlEncoded
    @POST("statistics/getReportListInfo")
    Observable<ReportDispatchListBean> statisticsReportReplyList(@Field("status") String status, @Field("communityId") String communityId, @Field("page") int page, @Field("size") int size, @Field("searchTime") String searchTime);

    @FormUrlEncoded
    @POST("book/subEmployeeInfo")
    Observable<ResponseCode> subEmployeeInfo(@Field("personId") String personId, @Field("communityId") String communityId);

    /**
     * communityIds is one string field and isTop is a string, so the caller encodes both values
     * itself.
     */
    @FormUrlEncoded
    @POST("property/submitNotice")
    Observable<ResponseCode> submitNotice(@Field("noticeTitle") String noticeTitle, @Field("startTime") String startTime, @Field("endTime") String endTime, @Field("noticeContent") String noticeContent, @Field("isTop") String isTop, @Field("communityIds") String communityIds);

    /**
     * The jsonStr part carries the patrol data as one body. Any entries in params follow it as
     * extra parts named by their keys.
     */
    @Multipart
    @POST("patrol/submitPatrol")
    Observable<ResponseCode> submitPatrol(@Part("jsonStr") RequestBody jsonStr, @PartMap Map<String, RequestBody> params);

    /**
     * patrolId and patrolRecord are named parts. The file part has no annotation name, so it must
     * be built with its own form-data name.
     */
    @Multipart
    @POST("patrol/submitPatrolInfo")
    Observable<ResponseCode> submitPatrolInfo(@Part("patrolId") RequestBody patrolId, @Part("patrolRecord") RequestBody patrolRecord, @Part MultipartBody.Part file);

    /**
     * Approves the application by applyId with the chosen roleId and departmentId, plus
     * applyWorkTime and applyPassRemark.
     */
    @FormUrlEncoded
    @POST("communityJoin/sureJoinIn")
    Observable<ResponseCode> sureJoinIn(@Field("applyId") String applyId, @Field("roleId") String roleId, @Field("departmentId") String departmentId, @Field("applyWorkTime") String applyWorkTime, @Field("applyPassRemark") String applyPassRemark);

    /**
     * Posts a uid to user/disableStaff and returns only a ResponseCode.
     */
    @FormUrlEncoded
    @POST("user/disableStaff")
    Observable<ResponseCode> userClose(@Field("uid") String uid);
}
