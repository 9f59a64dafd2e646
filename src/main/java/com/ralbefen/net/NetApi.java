/*
 * Declares the server calls as a Retrofit interface, which AppRepository turns into proxies bound
 * to its base URL. Each Observable call takes a caller-supplied header map and returns a Response
 * wrapper, which BaseNetTransformer unwraps into the payload type. All paths are relative and
 * resolve against the base URL. Every v1 path also carries a url_name header, and some add
 * encryption and encryptionAppId headers. uploadHeadImgMiddle sends a multipart body made of a
 * part map and one file part. download is a streamed GET to a full URL passed at call time and
 * returns a Call rather than an Observable, so the caller must read and close the body.
 */
package com.ralbefen.net;

import cn.drarovik.ccstudentsclient.business.bean.AdvermentBean;
import cn.drarovik.ccstudentsclient.business.bean.ChangeCourseBean;
import cn.drarovik.ccstudentsclient.business.bean.ResultBean;
import cn.drarovik.ccstudentsclient.business.bean.SubmitBean;
import cn.drarovik.newstudent.ui.setting.mvc.bean.ResultList;

import com.zalsalix.cclib.request.Response;
import com.ralbefen.bean.StudyCardBean;
import com.ralbefen.bean.UserNameListBean;
import com.ralbefen.bean.VersionUpdateBean;
import com.ralbefen.bean.WrittenHomeWork;
import com.ralbefen.net.bean.AboutUsBean;
import com.ralbefen.net.bean.ErrorQuestionBean;
import com.ralbefen.net.bean.ExerciseBean;
import com.ralbefen.net.bean.ExerciseVO;
import com.ralbefen.net.bean.HeadimgBean;
import com.ralbefen.net.bean.HomeMessageBean;
import com.ralbefen.net.bean.HomeWorkResultBean;
import com.ralbefen.net.bean.HomeworkBean;
import com.ralbefen.net.bean.LockBean;
import com.ralbefen.net.bean.OnLineHomeWorkResultBean;
import com.ralbefen.net.bean.QiNiuBean;
import com.ralbefen.net.bean.ShowTaskBean;
import com.ralbefen.net.bean.StudyScheduleBean;
import com.ralbefen.net.bean.StudySentenceBean;
import com.ralbefen.net.bean.StudyWordBean;
import com.ralbefen.net.bean.UserBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit creates the implementation at runtime, so a malformed annotation or parameter shows up
 * as an error the first time that method is invoked on the proxy, not at compile time.
 */
public interface NetApi {
    /**
     * Interface fields are implicitly static final, and because this is a compile-time constant it
     * can be used in annotation strings: "encryptionAppId:" + encryptionAppId yields the header
     * value encryptionAppId:36.
     */
    int encryptionAppId = 36;

    /**
     * Passing this Observable through BaseNetTransformer yields the AboutUsBean itself, and the
     * same holds for every other payload type here.
     */
    @POST("new-point-reading/sysmanage/v1/aboutUs")
    Observable<Response<AboutUsBean>> aboutUs(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * The server reply is parsed into SubmitBean before BaseNetTransformer unwraps it.
     */
    @POST("new-point-reading/activecodemanage/v1/activeCateCode")
    Observable<Response<SubmitBean>> activeCateCode(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * 新增功能&体验意见
     */
    @POST("new-point-reading/sysmanage/v1/addUserOpinion")
    Observable<Response<Object>> addUserOpinion(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * 功能描述:  添加用户分享信息
     */
    @POST("new-point-reading/exercisemanage/v1/addUserShare")
    Observable<Response<Object>> addUserShare(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * 版本更新接口
     */
    @POST("new-point-reading/sysmanage/v1/versionUpdating")
    Observable<Response<VersionUpdateBean>> versionUpdating(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * 有效期多课程下拉列表
     */
    @POST("new-point-reading/sysmanage/v1/validityCard")
    Observable<Response<List<StudyCardBean>>> validityCard(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * Returns an OnLineHomeWorkResultBean, the same payload type as getStuExamInfo.
     */
    @POST("new-point-reading/taskmanage/v1/doSubmitOnlineTask")
    Observable<Response<OnLineHomeWorkResultBean>> doSubmitOnlineTask(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * 功能描述:  根据手机号获取用户名列表
     */
    @POST("new-point-reading/usermanage/v1/findUserNameByMobile")
    Observable<Response<List<UserNameListBean>>> findUserNameByMobile(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * 功能描述:  获取当前登录用户七牛token
     */
    @POST("new-point-reading/sysmanage/v1/getQiniuToken")
    Observable<Response<QiNiuBean>> getQiniuToken(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * The reply is parsed as ResultList, a payload type that no other call in this interface uses.
     */
    @POST("new-point-reading/activecodemanage/v1/getExchargeRecord")
    Observable<Response<ResultList>> getExchargeRecord(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * The method name and path differ: getSetting posts to getConfigData and reads the reply as a
     * UserBean, the same payload as the login and user-info calls.
     */
    @POST("new-point-reading/loginmanage/v1/getConfigData")
    Observable<Response<UserBean>> getSetting(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @Headers({"encryption:true", "encryptionAppId:" + encryptionAppId, "url_name:user"})
    @POST("v1/user/info/change_password")
    Observable<Response<Object>> forgetPassword(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * 功能描述:   校验验证码
     */
    @Headers("encryption:true")
    @POST("new-point-reading/usermanage/v1/checkVerificationCode")
    Observable<Response<Object>> checkVerificationCode(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * 功能描述:  CODE校验码登录
     */
    @Headers({"encryption:true", "encryptionAppId:" + encryptionAppId, "url_name:user"})
    @POST("v1/user/auth/login")
    Observable<Response<UserBean>> codeLogin(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * 功能描述:   获取验证码
     */
    @Headers({"encryption:true", "encryptionAppId:" + encryptionAppId, "url_name:user"})
    @POST("v1/user/auth/get_code")
    Observable<Response<Object>> sendVerificationCodeMiddle(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * Carries only url_name, without the encryption and encryptionAppId headers that the get_code
     * call above sends.
     */
    @Headers("url_name:user")
    @POST("v1/user/info/get_reset_password_code")
    Observable<Response<Object>> sendForgetCodeMiddle(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * 获取题目选项图片
     */
    @POST("new-point-reading/exercisemanage/v1/getWordsImage")
    Observable<Response<String>> getWordsImage(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * Shares the HomeworkBean payload with getHomeTaskList below; the two differ only in path.
     */
    @POST("new-point-reading/homemanage/v1/getNewTaskList")
    Observable<Response<HomeworkBean>> getNewTaskList(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @POST("new-point-reading/homemanage/v1/getHomeTaskList")
    Observable<Response<HomeworkBean>> getHomeTaskList(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * Calls typed Response<Object> declare no payload, so the unwrapped value is whatever the
     * converter produced, or a bare Object when the result is null.
     */
    @POST("new-point-reading/exercisemanage/v1/doFinishLearn")
    Observable<Response<Object>> doFinishLearn(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * Vocabulary and sentence marking use separate endpoints with identical signatures.
     */
    @POST("new-point-reading/exercisemanage/v1/doMarkVocabularyLearn")
    Observable<Response<Object>> doMarkVocabularyLearn(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @POST("new-point-reading/exercisemanage/v1/doMarkSentenceLearn")
    Observable<Response<Object>> doMarkSentenceLearn(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * 获取词句列表
     */
    @POST("new-point-reading/exercisemanage/v1/getSentenceList")
    Observable<Response<StudySentenceBean>> getSentenceList(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * 获取单词列表
     */
    @POST("new-point-reading/exercisemanage/v1/getVocabularyList")
    Observable<Response<StudyWordBean>> getVocabularyList(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * 获取启动页资源
     */
    @POST("new-point-reading/sysmanage/v1/getBootResource")
    Observable<Response<AdvermentBean>> adverment(@HeaderMap Map<String, String> map, @Body RequestBody body);

    @POST("new-point-reading/exercisemanage/v1/getErrorQuestionList")
    Observable<Response<ErrorQuestionBean>> getErrorQuestionList(@HeaderMap Map<String, String> map, @Body RequestBody body);

    // 获取错题题目详情
    @POST("new-point-reading/exercisemanage/v1/getQuestionDetail")
    Observable<Response<ExerciseVO>> getQuestionDetail(@HeaderMap Map<String, String> map, @Body RequestBody body);

    /**
     * Returns an ExerciseBean, the same payload type as getExerciseListByTask.
     */
    @POST("new-point-reading/exercisemanage/v1/getExerciseList")
    Observable<Response<ExerciseBean>> getExerciseList(@HeaderMap Map<String, String> map, @Body RequestBody body);

    // 获取错题列表(考试练习)
    @POST("new-point-reading/exercisemanage/v1/getErrorQuestionListByExam")
    Observable<Response<ErrorQuestionBean>> getErrorQuestionListByExam(@HeaderMap Map<String, String> map, @Body RequestBody body);

    // 获取错题题目详情(考试练习)
    @POST("new-point-reading/exercisemanage/v1/getQuestionDetailByExam")
    Observable<Response<ExerciseVO>> getQuestionDetailByExam(@HeaderMap Map<String, String> map, @Body RequestBody body);

    // 获取试卷
    @POST("new-point-reading/taskmanage/v1/getExerciseListByTask")
    Observable<Response<ExerciseBean>> getExerciseListByTask(@HeaderMap Map<String, String> headers, @Body
            RequestBody body);

    // 生成作答记录
    @POST("new-point-reading/exercisemanage/v1/doRecordExercise")
    Observable<Response<Object>> doRecordExercise(@HeaderMap Map<String, String> map, @Body RequestBody body);

    /**
     * Error-question counterpart of doRecordExercise, with the same signature and an untyped
     * payload.
     */
    @POST("new-point-reading/exercisemanage/v1/doRecordErrorExercise")
    Observable<Response<Object>> doRecordErrorExercise(@HeaderMap Map<String, String> map, @Body RequestBody body);

    // 模式练习生成答题记录
    @POST("new-point-reading/exercisemanage/v1/doFinishExercise")
    Observable<Response<Object>> doFinishExercise(@HeaderMap Map<String, String> map, @Body RequestBody body);

    /**
     * Counterpart of doFinishExercise for error questions, with the same untyped payload.
     */
    @POST("new-point-reading/exercisemanage/v1/doFinishErrorQuestions")
    Observable<Response<Object>> doFinishErrorQuestions(@HeaderMap Map<String, String> map, @Body RequestBody body);

    // 考试过程中结束考试
    @POST("new-point-reading/taskmanage/v1/doStopTask")
    Observable<Response<Object>> doStopTask(@HeaderMap Map<String, String> map, @Body RequestBody body);

    // 获取考试结果
    @POST("new-point-reading/taskmanage/v1/getStuExamInfo")
    Observable<Response<OnLineHomeWorkResultBean>> getStuExamInfo(@HeaderMap Map<String, String> map, @Body RequestBody body);

    // 上传头像
    @Headers("url_name:user")
    @Multipart
    @POST("v1/common/upload_resource")
    Observable<Response<HeadimgBean>> uploadHeadImgMiddle(@HeaderMap Map<String, String> headers, @PartMap Map<String, RequestBody> requestBodyMap, @Part MultipartBody.Part files);

    // 获取用户信息
    @Headers("url_name:user")
    @POST("v1/user/info/get_user_info")
    Observable<Response<UserBean>> getPerson(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    // 获取子账号信息
    @Headers({"encryption:true", "encryptionAppId:" + encryptionAppId, "url_name:user"})
    @POST("v1/user/info/get_sub_account_info")
    Observable<Response<UserBean>> getName(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    // 更新用户信息
    @Headers({"encryption:true", "encryptionAppId:" + encryptionAppId, "url_name:user"})
    @POST("v1/user/info/update_user_info")
    Observable<Response<Object>> updateUserInfo(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * The payload is a list, but a null result still comes out of BaseNetTransformer as a bare
     * Object, not as an empty list.
     */
    @POST("new-point-reading/homemanage/v1/getHomeMessageList")
    Observable<Response<ArrayList<HomeMessageBean>>> getHomeMessageList(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * Returns the current schedule as a single StudyScheduleBean; the history call below returns a
     * list of the same bean.
     */
    @POST("new-point-reading/homemanage/v1/getUserStudySchedule")
    Observable<Response<StudyScheduleBean>> getUserStudySchedule(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @POST("new-point-reading/homemanage/v1/getUserStudyScheduleHistory")
    Observable<Response<ArrayList<StudyScheduleBean>>> getUserStudyScheduleHistory(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * The reply is parsed as HomeWorkResultBean.
     */
    @POST("new-point-reading/taskmanage/v1/getStuExamList")
    Observable<Response<HomeWorkResultBean>> getStuExamList(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * The reply is parsed into LockBean.
     */
    @POST("new-point-reading/homemanage/v1/getUserHomeSwitch")
    Observable<Response<LockBean>> getUserHomeSwitch(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * Fetching and submitting a written task both use WrittenHomeWork as the payload.
     */
    @POST("new-point-reading/taskmanage/v1/getWritenTaskInfo")
    Observable<Response<WrittenHomeWork>> getWritenTaskInfo(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @POST("new-point-reading/taskmanage/v1/doSubmitWritenTask")
    Observable<Response<WrittenHomeWork>> doSubmitWritenTask(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * The written exam result comes back as ShowTaskBean, which differs from the
     * OnLineHomeWorkResultBean used for online tasks.
     */
    @POST("new-point-reading/taskmanage/v1/getStuWritenExamInfo")
    Observable<Response<ShowTaskBean>> getStuWritenExamInfo(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * Posts to check_sub_account with all three fixed headers and reads the reply as a ResultBean.
     */
    @Headers({"encryption:true", "encryptionAppId:" + encryptionAppId, "url_name:user"})
    @POST("v1/user/info/check_sub_account")
    Observable<Response<ResultBean>> isB(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * Sends the same three fixed headers and parses the reply into ChangeCourseBean.
     */
    @Headers({"encryption:true", "encryptionAppId:" + encryptionAppId, "url_name:user"})
    @POST("v1/user/info/check_password_code")
    Observable<Response<ChangeCourseBean>> checkPasswordCode(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * 退出登录
     */
    @Headers({"encryption:true", "encryptionAppId:" + encryptionAppId, "url_name:user"})
    @POST("v1/user/auth/login_out")
    Observable<Response<Object>> logout(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    //下载文件
    @Streaming
    @GET
    Call<ResponseBody> download(@Url String url);
}
