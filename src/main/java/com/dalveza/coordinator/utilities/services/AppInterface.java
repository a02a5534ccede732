/*
 * Declares the Retrofit service for the coordinator backend. Each method maps to one HTTP call
 * whose relative path is resolved against the base URL and whose reply is converted to the Call's
 * type argument. @Query values go into the URL, @Body objects are serialized by the converter
 * installed on the Retrofit instance, and @Multipart methods send form-data parts. Nothing is sent
 * until the caller runs execute or enqueue on the returned Call, and each Call can run only once,
 * so a retry needs clone or a new call.
 */
package com.dalveza.coordinator.utilities.services;

import com.dalveza.coordinator.model.AnnouncementDataJson;
import com.dalveza.coordinator.model.AttachmentInPatientResponse;
import com.dalveza.coordinator.model.BasicTestOrOtherTestReturn;
import com.dalveza.coordinator.model.CancelRequestMember;
import com.dalveza.coordinator.model.Confirm;
import com.dalveza.coordinator.model.ConfirmV2;
import com.dalveza.coordinator.model.CoordinatorStatusListReturn;
import com.dalveza.coordinator.model.CreateNewNoteReturn;
import com.dalveza.coordinator.model.ForDischargeIPReturn;
import com.dalveza.coordinator.model.GetErReturnV2;
import com.dalveza.coordinator.model.GetInPatientReturn;
import com.dalveza.coordinator.model.IPLogsReturn;
import com.dalveza.coordinator.model.IPRecordReturn;
import com.dalveza.coordinator.model.IpRequestSummary;
import com.dalveza.coordinator.model.LOABasicOrOtherTestOrProcParams;
import com.dalveza.coordinator.model.LOAConsultParams;
import com.dalveza.coordinator.model.LOAReturn;
import com.dalveza.coordinator.model.LoaListReturn;
import com.dalveza.coordinator.model.LoaRequestReturn;
import com.dalveza.coordinator.model.LogIn;
import com.dalveza.coordinator.model.MACEI_ErParams;
import com.dalveza.coordinator.model.MACEI_InPatientParams;
import com.dalveza.coordinator.model.MaceGuidelineReturn;
import com.dalveza.coordinator.model.PaginatedDiagnosisListReturn;
import com.dalveza.coordinator.model.PaginatedHospitalListReturn;
import com.dalveza.coordinator.model.PaginatedPhysicianListReturn;
import com.dalveza.coordinator.model.PaginatedTestAndProcedureListReturn;
import com.dalveza.coordinator.model.PrescribedTestResponse;
import com.dalveza.coordinator.model.QrVerificationReturn;
import com.dalveza.coordinator.model.RoomCategory;
import com.dalveza.coordinator.model.SendErRequestV2;
import com.dalveza.coordinator.model.SendInPatientRequestV2;
import com.dalveza.coordinator.model.SignInDetails;
import com.dalveza.coordinator.model.SkipVerification;
import com.dalveza.coordinator.model.UpdatedInfo;
import com.dalveza.coordinator.model.VerifyAccount;
import com.dalveza.coordinator.model.VerifyMember;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface AppInterface {

    /**
     * Read once from the system property dalveza.endpoint when the interface is initialized, with
     * the local default used otherwise. It must end in a slash so that relative paths such as
     * coordinator/login are appended to it rather than replacing its last segment.
     */
    String ENDPOINT = System.getProperty("dalveza.endpoint", "http://127.0.0.1:8085/");
    /**
     * Built by plain concatenation, so it keeps ENDPOINT's trailing slash and is fixed at load; a
     * later change to the property updates neither constant.
     */
    String PHOTOLINK = ENDPOINT + "member/photo/";

    /*-----------------------------------Coordinator-----------------------------------*/
    @GET("announcements")
    Call<AnnouncementDataJson> getAnnouncements();

    /**
     * Credentials travel in the JSON body, so they do not become part of the URL.
     */
    @POST("coordinator/login")
    Call<SignInDetails> logInUser(@Body LogIn logIn);

    /**
     * Unlike login, both values go in the query string of a POST that has no body.
     */
    @POST("coordinator/contact")
    Call<UpdatedInfo> updateContact(@Query("username") String username,
                                    @Query("contactNo") String contactNo);

    /**
     * Returns the manual list for an app; each file is then fetched separately by name through
     * getManualByFileName.
     */
    @GET("manuals")
    Call<MaceGuidelineReturn> getManualsByAppName(@Query("appName") String appName);

    /**
     * ResponseBody gives the raw bytes unparsed, and the caller must read and close it to release
     * the connection.
     */
    @GET("manuals/file")
    Call<ResponseBody> getManualByFileName(@Query("fileName") String fileName);

    /*-----------------------------------Member-----------------------------------*/
    @GET("member/search")
    Call<VerifyMember> getData(@Query("memberCode") String memberCode,
                               @Query("birthDate") String birthDate,
                               @Query("deviceId") String deviceId,
                               @Query("username") String username,
                               @Query("hospitalCode") String hospitalCode,
                               @Query("searchType") String searchType,
                               @Query("versionNo") String versionNo);

    /**
     * The lock and verification calls return raw ResponseBody, so any JSON in their replies is
     * parsed by the caller.
     */
    @POST("member/lock")
    Call<ResponseBody> setLockAccount(@Query("memberCode") String memberCode);

    @POST("member/verification")
    Call<ResponseBody> verifyAccount(@Body VerifyAccount verifyAccount);

    @POST("member/verification/skip")
    Call<ResponseBody> skipVerification(@Body SkipVerification skipVerification);

    @GET("member/qr")
    Call<QrVerificationReturn> getMemberQrVerification(@Query("memberCode") String memberCode);

    @Multipart
    @POST("member/photo")
    Call<ResponseBody> upload(@Part("file\"; filename=\"photo.jpg\"") RequestBody file,
                              @Part("memberCode") RequestBody memberCode,
                              @Part("username") RequestBody username,
                              @Part("roleType") RequestBody roleType);

    /*-----------------------------------LOA-----------------------------------*/
    @GET("requests/status")
    Call<CoordinatorStatusListReturn> getRequestStatusList(@Query("memberCode") String memberCode,
                                                           @Query("hospitalCode") String hospitalCode);

    /**
     * requestId is an int here, while requestForDischargeIP and getIpRequestSummary take ids as
     * Strings, so the same id must be converted to suit each method.
     */
    @GET("loa/single")
    Call<LoaListReturn> getLoaByHospitalAndMemberCode(@Query("hospitalCode") String hospitalCode,
                                                      @Query("memberCode") String memberCode,
                                                      @Query("requestId") int requestId);

    /**
     * Takes the same three queries as loa/single but a different path and reply type, so the two
     * are not interchangeable.
     */
    @GET("loa/request")
    Call<LoaRequestReturn> getLoaByHospitalAndMemberCodeRequestId(@Query("hospitalCode") String hospitalCode,
                                                                  @Query("memberCode") String memberCode,
                                                                  @Query("requestId") int requestId);

    @GET("loa/list")
    Call<LoaListReturn> getListOfLoaByHospitalAndMemberCode(@Query("hospitalCode") String hospitalCode,
                                                            @Query("memberCode") String memberCode,
                                                            @Query("forApproval") Boolean forApproval);

    /**
     * The raw body here has the same ResponseBody type that LoaDisplayCallBack.onJasperPdfSuccess
     * receives.
     */
    @GET("loa/form")
    Call<ResponseBody> getMobileAppForms(@Query("requestId") int requestId,
                                         @Query("approvalNo") String approvalNo,
                                         @Query("formType") int formType,
                                         @Query("username") String username);

    @POST("loa/cancel")
    Call<ConfirmV2> cancelRequestMember(@Body CancelRequestMember cancelRequestMember);

    /**
     * The note text travels as a query parameter, so Retrofit URL-encodes it, and the spaces and
     * newlines in a remark are escaped rather than dropped.
     */
    @POST("loa/notes")
    Call<CreateNewNoteReturn> createNewNote(@Query("noteType") int noteType,
                                            @Query("note") String note,
                                            @Query("username") String username,
                                            @Query("requestId") int requestId,
                                            @Query("requestCode") String requestCode);

    /**
     * Keyed by hospital and member code only, with no request id.
     */
    @GET("loa/consultations")
    Call<PrescribedTestResponse> getConsultationList(@Query("hospitalCode") String hospitalCode,
                                                     @Query("memberCode") String memberCode);

    /**
     * Each duplicate check takes the same params type as the request that follows it, so one
     * LOAConsultParams instance can be checked here and then sent to requestLOAConsult or
     * requestLOAMaternity.
     */
    @POST("loa/consult/duplicate")
    Call<Confirm> checkForDuplicateConsultAndMaternity(@Body LOAConsultParams params);

    @POST("loa/consult")
    Call<LOAReturn> requestLOAConsult(@Body LOAConsultParams params);

    @POST("loa/maternity")
    Call<LOAReturn> requestLOAMaternity(@Body LOAConsultParams params);

    /**
     * The test duplicate check pairs in the same way with the three test and procedure requests
     * below, which share one params type.
     */
    @POST("loa/test/duplicate")
    Call<Confirm> checkForDuplicateRequestTestProc(@Body LOABasicOrOtherTestOrProcParams params);

    /**
     * These three calls share their body and reply types, so only the path decides which kind of
     * request the server records.
     */
    @POST("loa/test")
    Call<BasicTestOrOtherTestReturn> requestBasicOrOtherTest(@Body LOABasicOrOtherTestOrProcParams params);

    @POST("loa/basic-test")
    Call<BasicTestOrOtherTestReturn> requestLoaForBasicTest(@Body LOABasicOrOtherTestOrProcParams params);

    @POST("loa/procedure")
    Call<BasicTestOrOtherTestReturn> requestLoaForProcedures(@Body LOABasicOrOtherTestOrProcParams params);

    /*-----------------------------------Paginated lists-----------------------------------*/
    @GET("hospitals")
    Call<PaginatedHospitalListReturn> getHospitalPaginated(@Query("size") String size,
                                                           @Query("page") String page,
                                                           @Query("search") String search,
                                                           @Query("memberCode") String memberCode,
                                                           @Query("isDalveZaHosp") boolean isDalveZaHosp,
                                                           @Query("withRefDesk") boolean withRefDesk);

    /**
     * size and page are Strings here but ints in the autofill call; Retrofit writes both as text
     * in the URL, so the server sees the same form. A null isMaternity is left out of the URL.
     */
    @GET("doctors")
    Call<PaginatedPhysicianListReturn> getDoctorsToHospitalPaginated(@Query("hospitalCode") String hospitalCode,
                                                                     @Query("size") String size,
                                                                     @Query("page") String page,
                                                                     @Query("search") String search,
                                                                     @Query("accreditedOnly") boolean accreditedOnly,
                                                                     @Query("memberCode") String memberCode,
                                                                     @Query("serviceType") int serviceType,
                                                                     @Query("appName") String appName,
                                                                     @Query("isMaternity") Boolean isMaternity);

    /**
     * The hospital, doctor, diagnosis and test lists page through size, page and a search string
     * that each call passes on as it is.
     */
    @GET("diagnoses")
    Call<PaginatedDiagnosisListReturn> getDiagnosisListPaginated(@Query("size") String size,
                                                                 @Query("page") String page,
                                                                 @Query("search") String search,
                                                                 @Query("isOtherDiag") boolean isOtherDiag);

    /**
     * subType is passed as text with no checking, so its accepted values are set by the server.
     */
    @GET("tests")
    Call<PaginatedTestAndProcedureListReturn> getTestAndProcListPaginated(@Query("size") String size,
                                                                          @Query("page") String page,
                                                                          @Query("search") String search,
                                                                          @Query("subType") String subType);

    @GET("tests/autofill")
    Call<PaginatedTestAndProcedureListReturn> getTestAndProcListPaginatedAutoFill(@Query("page") int page,
                                                                                  @Query("size") int size,
                                                                                  @Query("search") String search,
                                                                                  @Query("serviceType") int serviceType,
                                                                                  @Query("ids") List<Integer> ids);

    /*-----------------------------------Emergency room-----------------------------------*/
    @POST("er/request")
    Call<GetErReturnV2> getErInquireResult(@Body SendErRequestV2 request);

    /**
     * Returns ConfirmV2 like inquireInPatientNoValidation, its in-patient counterpart at
     * ip/inquire.
     */
    @POST("er/inquire")
    Call<ConfirmV2> inquireEmergencyRoomNoValidation(@Body MACEI_ErParams params);

    /*-----------------------------------In-patient-----------------------------------*/
    @Multipart
    @POST("attachments")
    Call<AttachmentInPatientResponse> getInPatientAttachmentResult(@Part MultipartBody.Part file,
                                                                   @Query("requestCode") String requestCode,
                                                                   @Query("transactionId") String transactionId,
                                                                   @Query("attachmentOnly") boolean attachmentOnly,
                                                                   @Query("type") String type);

    /**
     * A first admission and a later update send the same SendInPatientRequestV2 body and get the
     * same reply type; only the path differs, so the caller must choose the endpoint.
     */
    @POST("ip/admission")
    Call<GetInPatientReturn> getIpFirstAdmissionResult(@Body SendInPatientRequestV2 request);

    @POST("ip/admission/update")
    Call<GetInPatientReturn> getIpConsecutiveAdmissionResult(@Body SendInPatientRequestV2 request);

    /**
     * requestId and transactionId are ints here but Strings in getIpRequestSummary; auditDate is
     * passed on as it is.
     */
    @GET("ip/record")
    Call<IPRecordReturn> getIPRecord(@Query("requestId") int requestId,
                                     @Query("transactionId") int transactionId,
                                     @Query("auditDate") String auditDate);

    /**
     * Logs come one page at a time, and page is an int here unlike the String page of the list
     * calls.
     */
    @GET("ip/logs")
    Call<IPLogsReturn> getInpatientLogs(@Query("requestId") int requestId,
                                        @Query("page") int page);

    /**
     * The id goes in the query string of a POST that has no body.
     */
    @POST("ip/discharge")
    Call<ForDischargeIPReturn> requestForDischargeIP(@Query("requestId") String requestId);

    /**
     * Takes no parameters, so the request is the same for every member and hospital.
     */
    @GET("ip/room-categories")
    Call<RoomCategory> getRoomCategory();

    /**
     * The first query is named maceRequestId, not requestId as in the other ip calls.
     */
    @GET("ip/summary")
    Call<IpRequestSummary> getIpRequestSummary(@Query("maceRequestId") String maceRequestId,
                                               @Query("transactionId") String transactionId);

    /**
     * Posts the params body and returns ConfirmV2, the same reply type as the ER inquiry and
     * loa/cancel.
     */
    @POST("ip/inquire")
    Call<ConfirmV2> inquireInPatientNoValidation(@Body MACEI_InPatientParams params);
}
