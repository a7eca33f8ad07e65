/*
 * Declares the server's endpoints for Retrofit; the Retrofit built by ApiClient creates the
 * implementation, and each method returns a Call that sends nothing until it is executed or
 * enqueued, with enqueue callbacks arriving on the main looper through ApiClient's executor.
 * Requests take four shapes: form fields, URL query parameters, a JSON body that Gson writes from
 * a map or a model, and multipart parts. Replies are parsed by Gson into the typed reply classes,
 * or handed back raw as ResponseBody where the caller parses the text itself. ApiClient adds no
 * header of its own, so each call that needs authorization is given the Authorization value as an
 * argument.
 */
package com.velvitec.teacher.retrofitcalling;

import com.velvitec.teacher.attendance.model.AttendencePostModel;
import com.velvitec.teacher.attendance.model.RequestMarkAttendanceModel;
import com.velvitec.teacher.attendance.model.RequestMarkClassAttendanceModel;
import com.velvitec.teacher.attendance.model.RequestStudentListModel;
import com.velvitec.teacher.homework.model.GiveAssignMentPostData;
import com.velvitec.teacher.homework.model.QuestionListAssignmentPost;
import com.velvitec.teacher.homework.model.SaveQuestionMainModel;
import com.velvitec.teacher.model.GetClassPostModel;
import com.velvitec.teacher.model.GetStudentListModel;
import com.velvitec.teacher.model.GetSubjectModelPost;
import com.velvitec.teacher.model.HomeWorkAssignmentPost;
import com.velvitec.teacher.model.MasterAndAdvanceSettingPostModel;
import com.velvitec.teacher.model.PaperSetPostModel;
import com.velvitec.teacher.model.PreviousPaperGetModel;
import com.velvitec.teacher.model.QuestionBankModulePost;
import com.velvitec.teacher.model.QuestionBankSaveModel;
import com.velvitec.teacher.model.RFStudentRequestModel;
import com.velvitec.teacher.model.RequestAssignStudentModel;
import com.velvitec.teacher.model.RequestAssignmentStatusModel;
import com.velvitec.teacher.model.RequestAssignmentSummaryModel;
import com.velvitec.teacher.model.RequestChangeStatus;
import com.velvitec.teacher.model.RequestGetStudentDetails;
import com.velvitec.teacher.model.RequestInstructionModel;
import com.velvitec.teacher.model.ResponseAssignStudentModel;
import com.velvitec.teacher.model.ResponseAssignmentStatusModel;
import com.velvitec.teacher.model.ResponseChangeStatus;
import com.velvitec.teacher.model.ResponseGetAssignmentSummaryModel;
import com.velvitec.teacher.model.ResponseGetStudentDetails;
import com.velvitec.teacher.model.SetPassword;
import com.velvitec.teacher.model.TextBookFilterGetModel;
import com.velvitec.teacher.model.TextBookPdfPostModel;
import com.velvitec.teacher.model.TextBookSolutionPostModel;
import com.velvitec.teacher.model.UpdateVideoSeriesStatus;
import com.velvitec.teacher.retrofitcalling.pojo.rfUserDetails.RfUserDetail;
import com.velvitec.teacher.retrofitcalling.pojo.rfclass.GetClassModel;
import com.velvitec.teacher.retrofitcalling.pojo.rfdeletehomwork.RfDeleteHomework;
import com.velvitec.teacher.retrofitcalling.pojo.rfgiveassignment.RfGiveAssinmentMain;
import com.velvitec.teacher.retrofitcalling.pojo.rfhome_assigmentlist.RfHomeAssignMentMain;
import com.velvitec.teacher.retrofitcalling.pojo.rfmasterandadvancesetting.MasterAndAdvance;
import com.velvitec.teacher.retrofitcalling.pojo.rfomrsheetupload.RfOmrUploadSheet;
import com.velvitec.teacher.retrofitcalling.pojo.rfotp.RfOtp;
import com.velvitec.teacher.retrofitcalling.pojo.rfpaperyear.RfPreviousPaperMain;
import com.velvitec.teacher.retrofitcalling.pojo.rfquestionbank.RfQuestionBankModule;
import com.velvitec.teacher.retrofitcalling.pojo.rfquestionlistassignment.RfQuestionListAssignment;
import com.velvitec.teacher.retrofitcalling.pojo.rfresetpassword.RfResetPassword;
import com.velvitec.teacher.retrofitcalling.pojo.rfsetting.RfGetSetting;
import com.velvitec.teacher.retrofitcalling.pojo.rftextbooknamefilter.RfTextBookMain;
import com.velvitec.teacher.retrofitcalling.pojo.rftextbookpdf.RfTextBookPdfMain;
import com.velvitec.teacher.retrofitcalling.pojo.rftextbookpdf.RfTextBookPdfSave;
import com.velvitec.teacher.retrofitcalling.pojo.rftoken.RfToken;
import com.velvitec.teacher.retrofitcalling.pojo.rfverifyotp.RfVerifyOtp;
import com.velvitec.teacher.retrofitcalling.rfsubject.GetSubjectModel;
import com.velvitec.teacher.utility.ApiNamesConstant;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Every server call the app makes. Paths are relative to ApiClient's base URL (no leading slash).
 * The header argument is the stored "token_type access_token" value (Preference.getHeader()).
 */
public interface APIInterface {

    // ---- Generic helpers of BaseActvitity: the caller passes the relative path ("api/...") ----

    @FormUrlEncoded
    @POST
    Call<ResponseBody> postField(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Form body like postField plus the Authorization header: each map entry becomes a URL-encoded
     * key=value pair in the body, so {"ClassID":"5"} is sent as ClassID=5, and a null map, key or
     * value makes Retrofit fail the call instead of sending it.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> postFieldHeader(@Url String url, @Header("Authorization") String header,
                                       @FieldMap Map<String, String> map);

    /**
     * The map goes into the URL query string of a POST that carries no body, so {"Id":"7"} is sent
     * as ?Id=7 appended to the path.
     */
    @POST
    Call<ResponseBody> postQueryHeader(@Url String url, @Header("Authorization") String header,
                                       @QueryMap Map<String, String> map);

    /**
     * Gson writes the map as one flat JSON object whose values are all strings, so {"ClassID":"5"}
     * arrives as the string "5", not the number 5.
     */
    @POST
    Call<ResponseBody> postBody(@Url String url, @Body Map<String, String> map);

    /**
     * Header-carrying form of postBody; it shares its name with the next method, and Java picks
     * between the two at compile time by the static type of the body argument.
     */
    @POST
    Call<ResponseBody> postBodyHeader(@Url String url, @Header("Authorization") String header,
                                      @Body Map<String, String> map);

    /**
     * Overload for an UpdateVideoSeriesStatus body; ApiClient's Gson has no naming policy, so the
     * JSON keys come straight from that model's fields, and renaming a field changes what the
     * server receives.
     */
    @POST
    Call<ResponseBody> postBodyHeader(@Url String url, @Header("Authorization") String header,
                                      @Body UpdateVideoSeriesStatus body);

    /**
     * Despite its name this is a GET with no body: the map is appended to the URL as query
     * parameters, so every value is sent in the URL.
     */
    @GET
    Call<ResponseBody> getBodyHeader(@Url String url, @Header("Authorization") String header,
                                     @QueryMap Map<String, String> queryparam);

    /**
     * Same JSON-body POST as postBodyHeader but for a SaveQuestionMainModel and with a raw reply;
     * rfSaveQuestionList posts the same model to a fixed path and parses its reply as
     * RfDeleteHomework instead.
     */
    @POST
    Call<ResponseBody> postBodyHeaderQuestionSave(@Url String url, @Header("Authorization") String header,
                                                  @Body SaveQuestionMainModel body);

    // ---- Login, ResetPasswordPasswordActvity: OAuth2 password grant, then the user's profile;
    //      MainActivity and DashBoardFragment read the profile again ----

    @FormUrlEncoded
    @POST("token")
    Call<RfToken> performToken(@Field("grant_type") String grantType, @Field("username") String userName,
                               @Field("password") String password);

    /**
     * Takes no argument but the header, so which profile comes back rests on the Authorization
     * value alone.
     */
    @GET("api/account/userdetails")
    Call<RfUserDetail> getUserDetails(@Header("Authorization") String header);

    // ---- LoginActivity, MainActivity, DashBoardFragment: app settings, version, maintenance ----

    @GET("api/settings/version")
    Call<RfGetSetting> updateVersion(@Query("InstituteID") String instituteID, @Query("VersionDate") String versionDate);

    // ---- ForgetPasswordActivity, OtpActivity, ResetPasswordPasswordActvity: password reset ----

    @POST("api/account/sendotp")
    Call<RfOtp> sendOtp(@Query("Email") String email);

    /**
     * Both values go in the URL query string of a POST with no body; the OTP is a String, so a
     * code with leading zeros such as 0123 is sent unchanged.
     */
    @POST("api/account/verifyotp")
    Call<RfVerifyOtp> verifyOtp(@Query("Email") String email, @Query("OTP") String otp);

    /**
     * Needs no Authorization header; Gson writes SetPassword by its field names, so new
     * SetPassword("x", "0123", "pw") goes out as {"Email":"x","OTP":"0123","Password":"pw"}, and a
     * null argument drops its key because Gson skips null fields by default.
     */
    @POST("api/account/resetpassword")
    Call<RfResetPassword> resetPassword(@Body SetPassword setPassword);

    // ---- AdvanceSettingsFragment, DashBoardFragment, MasterSettingsFragment: module settings ----

    @POST("api/settings/masterandadvance")
    Call<MasterAndAdvance> rfMasterAndAdvance(@Header("Authorization") String header,
                                              @Body MasterAndAdvanceSettingPostModel body);

    /**
     * Saves with the same request model as the fetch above and parses into the same
     * MasterAndAdvance reply, so a change to MasterAndAdvanceSettingPostModel affects both calls.
     */
    @POST("api/settings/savemasterandadvance")
    Call<MasterAndAdvance> rfSaveMasterAndAdvance(@Header("Authorization") String header,
                                                  @Body MasterAndAdvanceSettingPostModel body);

    // ---- AdvanceSettingFilterActivity: class and subject pickers ----

    @POST(ApiNamesConstant.getClass)
    Call<GetClassModel> rfGetClass(@Header("Authorization") String header, @Body GetClassPostModel body);

    /**
     * The path comes from ApiNamesConstant; Java accepts only a compile-time constant in an
     * annotation, so that field has to stay a static final String set from a constant expression.
     */
    @POST(ApiNamesConstant.getSubjects)
    Call<GetSubjectModel> rfGetSubject(@Header("Authorization") String header, @Body GetSubjectModelPost body);

    // ---- TextBookPdfFilterDataActivity: textbook PDF visibility ----

    @POST("api/textbookpdf/list")
    Call<RfTextBookPdfMain> rfTextBookPDFFilterData(@Header("Authorization") String header,
                                                    @Body TextBookFilterGetModel body);

    /**
     * Posts the edited visibility as a TextBookPdfPostModel; its reply class RfTextBookPdfSave is
     * also used by the solution and question-bank saves.
     */
    @POST("api/textbookpdf/save")
    Call<RfTextBookPdfSave> rfUpdateTextBookPdfData(@Header("Authorization") String header,
                                                    @Body TextBookPdfPostModel body);

    // ---- TextBookSolutionFilterResultActivity: textbook solution visibility ----

    @POST("api/textbooksolution/list")
    Call<RfTextBookMain> rfTextBookFilterData(@Header("Authorization") String header,
                                              @Body TextBookFilterGetModel body);

    /**
     * Mirrors the PDF list and save pair above: the list request reuses TextBookFilterGetModel,
     * and only the save body type differs.
     */
    @POST("api/textbooksolution/save")
    Call<RfTextBookPdfSave> rfUpdateTextBookSolutionData(@Header("Authorization") String header,
                                                         @Body TextBookSolutionPostModel body);

    // ---- PaperYearSolvePapaActvity: previous years' paper sets ----

    @POST("api/paperset/list")
    Call<RfPreviousPaperMain> rfPreviousPaperList(@Header("Authorization") String header,
                                                  @Body PreviousPaperGetModel body);

    @POST("api/paperset/save")
    Call<RfTextBookMain> rfUpdatePaperSetData(@Header("Authorization") String header,
                                              @Body PaperSetPostModel body);

    // ---- QuestionBankModuleActvity: question bank chapters ----

    @POST("api/questionbank/list")
    Call<RfQuestionBankModule> rfQuestionBankModule(@Header("Authorization") String header,
                                                    @Body QuestionBankModulePost body);

    /**
     * Parsed as RfTextBookPdfSave, like the textbook PDF and solution saves, so these three save
     * calls share one reply class.
     */
    @POST("api/questionbank/save")
    Call<RfTextBookPdfSave> rfUpdateQuestionBankModel(@Header("Authorization") String header,
                                                      @Body QuestionBankSaveModel body);

    // ---- OmrActivity: OMR sheet photo plus its answers as a text/plain JSON part ----

    @Multipart
    @POST("api/omr/upload")
    Call<RfOmrUploadSheet> uploadOmrSheet(@Header("Authorization") String header,
                                          @Part MultipartBody.Part file,
                                          @Part("OmrSheetData") RequestBody omrSheetData);

    // ---- AttendenceActivity, AttendanceCalenderViewActivity, MarkAttendanceActivity: attendance ----

    @POST("api/attendance/list")
    Call<ResponseBody> rfAttendenceList(@Header("Authorization") String header,
                                        @Body AttendencePostModel body);

    /**
     * Like the attendance list, it returns the raw body for the caller to read and parse; an
     * OkHttp ResponseBody can be read only once and should be closed afterwards.
     */
    @POST("api/attendance/studentlist")
    Call<ResponseBody> getAttendanceStudentList(@Header("Authorization") String header,
                                                @Body RequestStudentListModel body);

    /**
     * The reply class holds only success and message, so no updated attendance list comes back
     * with it.
     */
    @POST("api/attendance/mark")
    Call<ResponseChangeStatus> markAttedance(@Header("Authorization") String header,
                                             @Body RequestMarkAttendanceModel body);

    /**
     * Class-wide form of the mark call, with its own request model and the same status-only reply.
     */
    @POST("api/attendance/markclass")
    Call<ResponseChangeStatus> markClassAttedance(@Header("Authorization") String header,
                                                  @Body RequestMarkClassAttendanceModel body);

    // ---- HomeWorkAssignListActivity, CalenderViewActivity: homework per class and day ----

    @POST("api/homework/list")
    Call<RfHomeAssignMentMain> rfHomeWorkAssigment(@Header("Authorization") String header,
                                                   @Body HomeWorkAssignmentPost body);

    // ---- GiveAssignmentActivity: textbook and golden-source chapters, file uploads ----

    @POST("api/homework/sourcelist")
    Call<RfGiveAssinmentMain> rfgiveAssigmentList(@Header("Authorization") String header,
                                                  @Body GiveAssignMentPostData body);

    @Multipart
    @POST("api/homework/uploadfiles")
    Call<ResponseChangeStatus> uploadMultipleFilesDynamic(@Header("Authorization") String header,
                                                          @Part("EAPaperTemplateID") RequestBody eaPaperTemplateID,
                                                          @Part List<MultipartBody.Part> files);

    // ---- GiveAssignmentActivity, GiveAssignmentActivityBookChapter, GoldenSourceActivity,
    //      ExerciseGivenAssignmentActivity, QuestionListAssignMentActivity: save the chosen questions ----

    @POST(ApiNamesConstant.Save_selected_question)
    Call<RfDeleteHomework> rfSaveQuestionList(@Header("Authorization") String header,
                                              @Body SaveQuestionMainModel body);

    // ---- QuestionListAssignMentActivity: question pages for the chosen chapters/topics ----

    @POST("api/homework/questionlist")
    Call<RfQuestionListAssignment> rfAssignQuestionList(@Header("Authorization") String header,
                                                        @Body QuestionListAssignmentPost body);

    // ---- AssignmentSummaryActivity, GiveAssignmentActivity: assignment summary and its files ----

    @POST("api/homework/summary")
    Call<ResponseGetAssignmentSummaryModel> GetAssignmentSummary(@Header("Authorization") String header,
                                                                 @Body RequestAssignmentSummaryModel body);

    /**
     * The id is sent as a query parameter on a POST with no body, so an id of 42 becomes
     * ?PaperQuestionId=42 on the URL; the reply is status only.
     */
    @POST("api/homework/deletequestion")
    Call<ResponseChangeStatus> deleteQuestionByPaperQuestionId(@Header("Authorization") String header,
                                                               @Query("PaperQuestionId") String paperQuestionId);

    /**
     * Same query-only POST form as the question delete, keyed by EASchoolMaterialFileId.
     */
    @POST("api/homework/deletefile")
    Call<ResponseChangeStatus> deleteImageAndPdfByEASchoolMaterialFileId(@Header("Authorization") String header,
                                                                         @Query("EASchoolMaterialFileId") String fileId);

    // ---- InstructionWorkerManager: the summary's instructions of a paper ----

    @POST("api/homework/saveinstructions")
    Call<ResponseChangeStatus> saveInstruction(@Header("Authorization") String header,
                                               @Body RequestInstructionModel body);

    // ---- AssignStudentActivity: students of a section, assigning the homework ----

    @POST("api/homework/studentlist")
    Call<GetStudentListModel> getStudentList(@Header("Authorization") String header,
                                             @Body RFStudentRequestModel body);

    /**
     * Posts the chosen students; the reply is parsed into its own ResponseAssignStudentModel
     * class, not the shared status reply.
     */
    @POST("api/homework/assignstudent")
    Call<ResponseAssignStudentModel> assignStudent(@Header("Authorization") String header,
                                                   @Body RequestAssignStudentModel body);

    // ---- ViewStudentAssignmentActivity: submission status per student ----

    @POST("api/homework/assignmentstatus")
    Call<ResponseAssignmentStatusModel> getAssignmentStatus(@Header("Authorization") String header,
                                                            @Body RequestAssignmentStatusModel body);

    // ---- AssignmentStudentDetailsActivity: one student's submission, approve/reject ----

    @POST("api/homework/studentdetails")
    Call<ResponseGetStudentDetails> getStudentDetailsApi(@Header("Authorization") String header,
                                                         @Body RequestGetStudentDetails body);

    /**
     * Approve and reject both go through this one endpoint, with the choice carried inside
     * RequestChangeStatus; the reply is the status-only ResponseChangeStatus.
     */
    @POST("api/homework/changestatus")
    Call<ResponseChangeStatus> changeStatus(@Header("Authorization") String header,
                                            @Body RequestChangeStatus body);
}
