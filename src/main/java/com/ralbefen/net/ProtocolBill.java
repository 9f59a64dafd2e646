/*
 * Wraps each server call the app makes into an HTTP request body and passes it to the API object
 * from AppRepository, returning the reply as an RxJava Observable with NetTransformer applied
 * through compose. Most methods take the same path: fetch the base header map and base body map
 * from AppRepository, put call-specific string fields into the body map (or take a prepared
 * request bean instead), serialize it with the shared Gson, wrap the text as an application/json
 * RequestBody and call the API method of matching purpose. The singleton and the static Gson are
 * both assigned only in getInstance, so callers should reach these methods through it. The avatar
 * upload is the one exception: it builds its own token header and a multipart form and goes
 * through the API variant without interceptor.
 */
package com.ralbefen.net;

import android.os.Build;

import cn.drarovik.ccstudentsclient.business.bean.AdvermentBean;
import cn.drarovik.ccstudentsclient.business.bean.ChangeCourseBean;
import cn.drarovik.ccstudentsclient.business.bean.ResultBean;
import cn.drarovik.ccstudentsclient.business.bean.SubmitBean;
import cn.drarovik.newstudent.ui.setting.mvc.bean.ResultList;

import com.zalsalix.cclib.utils.PreferenceUtils;
import com.google.gson.Gson;
import com.ralbefen.application.MainApplication;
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
import com.ralbefen.net.req.OnLineHomeWorkReqBean;
import com.ralbefen.net.req.StudyTestReqBean;
import com.ralbefen.net.req.WrittenHomeWorkReqBean;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Turns off unchecked warnings for every member of the class at once, including the compose chains
 * that infer NetTransformer's type from each method's return type.
 */
@SuppressWarnings("unchecked")
public class ProtocolBill {

    /**
     * Lazily created singleton, assigned only inside getInstance and never cleared. The Gson field
     * below is static too and is also assigned only there, so it is shared by every instance.
     */
    private static ProtocolBill instance;
    //gson 转化
    private static Gson gson;

    /**
     * Synchronized on the class, so two threads calling at the same moment cannot each create an
     * instance; the first call creates the instance and the Gson, and every later call returns
     * that same object.
     */
    public static synchronized ProtocolBill getInstance() {
        if (instance == null) {
            instance = new ProtocolBill();
        }
        // The Gson is checked separately from the instance. Instance methods read this static
        // field directly, so the methods that use the shared gson assume getInstance has run at
        // least once.
        if (gson == null) {
            gson = new Gson();
        }
        return instance;
    }

    //登录接口
    public Observable<UserBean> login( String mobile, String password) {
        // Password login. The base headers and base body come from AppRepository, and mobile and
        // password are added as string fields. The JSON therefore holds the base fields plus
        // "mobile" and "password", all as strings.
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        HashMap<String, String> params = AppRepository.getBaseBody();
        params.put("mobile", mobile);
        params.put("password", password);
        //JSON字符串
        String jsonStr = gson.toJson(params);
        // The media type names no charset, so OkHttp encodes the JSON string as UTF-8 and adds
        // that charset to the content type it sends.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        // Posts to the codeLogin API method, the same one codeLogin below calls; the two methods
        // differ only in the body fields they add, password here and code there.
        return AppRepository.getNetApi().codeLogin(headers, body)
                .compose(new NetTransformer<>());

    }

    //登录接口
    public Observable<UserBean> codeLogin( String mobile, String msgCode) {
        // Login by SMS code: the same steps as login, with the received code stored under the key
        // "code" in place of a password.
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        HashMap<String, String> params = AppRepository.getBaseBody();
        params.put("mobile", mobile);
        params.put("code", msgCode);
        //JSON字符串
        String jsonStr = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().codeLogin(headers, body)
                .compose(new NetTransformer<>());

    }

    //获取设置信息
    public Observable<UserBean> getSetting() {
        // Sends only the base body with no added fields; the reply is parsed as a UserBean, the
        // same type the login calls return.
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        HashMap<String, String> params = AppRepository.getBaseBody();
        //JSON字符串
        String jsonStr = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().getSetting(headers, body)
                .compose(new NetTransformer<>());
    }

    //查看个人信息
    public Observable<UserBean> getPerson() {
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        HashMap<String, String> params = AppRepository.getBaseBody();
        // A fixed encryptCode and encrypt pair is added on top of the base body.
        // sendForgetCodeMiddle and the avatar upload send the same two values, so changing them in
        // one place leaves the others as they are.
        params.put("encryptCode","29android_36");
        params.put("encrypt","0");
        //JSON字符串
        String jsonStr = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().getPerson(headers, body)
                .compose(new NetTransformer<>());
    }

    //查看个人姓名
    public Observable<UserBean> getName() {
        // Base body only, with no extra fields; the reply is read as a UserBean, like getPerson
        // and getSetting.
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        HashMap<String, String> params = AppRepository.getBaseBody();
        //JSON字符串
        String jsonStr = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().getName(headers, body)
                .compose(new NetTransformer<>());
    }
    //是否是B类学生
    public Observable<ResultBean> isB() {
        // Base body only; unlike the user queries around it, the reply is read as a ResultBean
        // from the business bean package.
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        HashMap<String, String> params = AppRepository.getBaseBody();
        //JSON字符串
        String jsonStr = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().isB(headers, body)
                .compose(new NetTransformer<>());
    }
    //校验验证码
    public Observable<ChangeCourseBean> checkPasswordCode(String mobile, String code,int source) {
        // Verifies a code for a mobile number; the reply is a ChangeCourseBean, not the generic
        // Object that the other code checks return.
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        HashMap<String, String> params = AppRepository.getBaseBody();
        params.put("mobile", mobile);
        params.put("code", code);
        // The int source is turned into its decimal text, so a source of 1 goes out as the JSON
        // string "1", not the number 1. Every int parameter in this class is sent as text in the
        // same way.
        params.put("source", "" + source);
        //JSON字符串
        String jsonStr = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().checkPasswordCode(headers, body)
                .compose(new NetTransformer<>());
    }
    //退出登录
    public Observable<Object> logout() {
        // Base body only; the reply is typed as Object, so callers only learn whether the call
        // succeeded, not any data.
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        HashMap<String, String> params = AppRepository.getBaseBody();
        //JSON字符串
        String jsonStr = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().logout(headers, body)
                .compose(new NetTransformer<>());

    }
    //忘记密码
    public Observable<Object> forgetPassword(String mobile, String password) {
        // Sets a new password for the given mobile, using the same two keys as login: "mobile" and
        // "password".
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        HashMap<String, String> params = AppRepository.getBaseBody();
        params.put("mobile", mobile);
        params.put("password", password);
        //JSON字符串
        String jsonStr = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().forgetPassword(headers, body).compose(new NetTransformer<>());
    }

    //发送验证码
    public Observable<Object> sendVerificationCodeMiddle(String type, String language, String mobile) {
        // Adds type and mobile to the base body; the server picks the kind of code to send from
        // the type string passed through unchanged.
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        HashMap<String, String> params = AppRepository.getBaseBody();
        params.put("type", type);
        params.put("mobile", mobile);
        //JSON字符串
        String jsonStr = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().sendVerificationCodeMiddle(headers, body).compose(new NetTransformer<>());
    }
    //忘记密码的发送验证
    public Observable<Object> sendForgetCodeMiddle() {
        // Takes no phone number: the body is only the base fields plus the fixed encryptCode and
        // encrypt pair also used by getPerson.
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        HashMap<String, String> params = AppRepository.getBaseBody();
        params.put("encryptCode","29android_36");
        params.put("encrypt","0");
        //JSON字符串
        String jsonStr = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().sendForgetCodeMiddle(headers, body).compose(new NetTransformer<>());
    }
    //检验验证码
    public Observable<Object> checkVerificationCode(String code,String userMobile) {
        // The phone number goes under the key userMobile here, not mobile as in checkPasswordCode;
        // each call's key must match what its endpoint reads.
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        HashMap<String, String> params = AppRepository.getBaseBody();
        params.put("code", code);
        params.put("userMobile", userMobile);
        //JSON字符串
        String jsonStr = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().checkVerificationCode(headers, body).compose(new NetTransformer<>());
    }

    //根据手机号查询用户名
    public Observable<List<UserNameListBean>> findUserNameByMobile(String mobile) {
        // Looks up accounts for a number, again under userMobile; the reply is parsed as a list,
        // so one number can map to several user names.
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        HashMap<String, String> params = AppRepository.getBaseBody();
        params.put("userMobile", mobile);
        //JSON字符串
        String jsonStr = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().findUserNameByMobile(headers, body).compose(new NetTransformer<>());
    }

    //首次分享
    public Observable<Object> addUserShare( String examinationId, String finishTime, String highScore, String newMinTime, String newscore, String onTim, String taskName, String topTen, String type) {
        // All nine share values are passed through as strings without checks, and the keys are
        // literal, including "onTim" and "newscore" exactly as written. Renaming a parameter must
        // not change its key, since the server matches on the key text.
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        HashMap<String, String> params = AppRepository.getBaseBody();
        params.put("examinationId", examinationId);
        params.put("finishTime", finishTime);
        params.put("highScore", highScore);
        params.put("newMinTime", newMinTime);
        params.put("newscore", newscore);
        params.put("onTim", onTim);
        params.put("taskName", taskName);
        params.put("topTen", topTen);
        params.put("type", type);
        String jsonStr = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().addUserShare(headers, body).compose(new NetTransformer<>());
    }

    //获取练习列表
    public Observable<ExerciseBean> getExerciseList(StudyTestReqBean reqBean) {
        // The request bean itself is serialized here instead of the base body, so nothing from
        // AppRepository.getBaseBody is merged in; the JSON holds only the fields reqBean carries.
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        //JSON字符串
        String jsonStr = gson.toJson(reqBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().getExerciseList(headers, body)
                .compose(new NetTransformer<>());
    }
    //首页列表请求
    public Observable<HomeworkBean> getHomeTaskList(String classIds, String startDate, String endDate, String bookId, String weekId) {
        // classIds, the two dates, bookId and weekId are passed through as given strings, with no
        // formatting, splitting or range checks on the client side.
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        HashMap<String, String> params = AppRepository.getBaseBody();
        params.put("classIds", classIds);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        params.put("bookId", bookId);
        params.put("weekId", weekId);
        //JSON字符串
        String jsonStr = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().getHomeTaskList(headers, body).compose(new NetTransformer<>());
    }

    //是否需要锁屏请求
    public Observable<LockBean> getUserHomeSwitch(String bookId, String weekId) {
        // Asks for the home lock switch for one bookId and weekId pair; the reply is a LockBean.
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        HashMap<String, String> params = AppRepository.getBaseBody();
        params.put("bookId", bookId);
        params.put("weekId", weekId);
        //JSON字符串
        String jsonStr = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().getUserHomeSwitch(headers, body)
                .compose(new NetTransformer<>());
    }

    //获取学习进度
    public Observable<StudyScheduleBean> getUserStudySchedule() {
        // Base body only; the reply is a single StudyScheduleBean for the current user.
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        HashMap<String, String> params = AppRepository.getBaseBody();
        //JSON字符串
        String jsonStr = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().getUserStudySchedule(headers, body)
                .compose(new NetTransformer<>());
    }
    /**
     * Schedule history for one class: the same steps as getUserStudySchedule with classId added,
     * but the reply is an ArrayList of StudyScheduleBean.
     */
    public Observable<ArrayList<StudyScheduleBean>> getUserStudyScheduleHistory(String classId) {
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        HashMap<String, String> params = AppRepository.getBaseBody();
        params.put("classId", classId);
        //JSON字符串
        String jsonStr = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().getUserStudyScheduleHistory(headers, body)
                .compose(new NetTransformer<>());
    }


    //老师消息的请求
    public Observable<ArrayList<HomeMessageBean>> getHomeMessageList(String classId, String bookId, String weekId) {
        // Teacher messages filtered by classId, bookId and weekId; the reply is an ArrayList of
        // HomeMessageBean.
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        HashMap<String, String> params = AppRepository.getBaseBody();
        params.put("classId", classId);
        params.put("bookId", bookId);
        params.put("weekId", weekId);
        //JSON字符串
        String jsonStr = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().getHomeMessageList(headers, body)
                .compose(new NetTransformer<>());
    }

    //获取新任务列表
    public Observable<HomeworkBean> getNewTaskList(String classIds, String startDate, String endDate) {
        // Sends the same class and date fields as getHomeTaskList without bookId and weekId, to a
        // separate endpoint, and reads the same HomeworkBean type.
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        HashMap<String, String> params = AppRepository.getBaseBody();
        params.put("classIds", classIds);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        //JSON字符串
        String jsonStr = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().getNewTaskList(headers, body)
                .compose(new NetTransformer<>());
    }

    //获取每日一句列表
    public Observable<StudySentenceBean> getSentenceList(StudyTestReqBean reqBean) {
        // Like getExerciseList, the bean is serialized as the whole body, with no base fields
        // added here.
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        //JSON字符串
        String jsonStr = gson.toJson(reqBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().getSentenceList(headers, body)
                .compose(new NetTransformer<>());
    }

    //标记句子已学
    public Observable<Object> doMarkSentenceLearn(StudyTestReqBean reqBean) {
        // Marks a sentence as learned; the bean is the whole body and the reply is an untyped
        // Object.
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        //JSON字符串
        String jsonStr = gson.toJson(reqBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().doMarkSentenceLearn(headers, body)
                .compose(new NetTransformer<>());
    }
    //获取单词列表
    public Observable<StudyWordBean> getVocabularyList(StudyTestReqBean reqBean) {
        // Fetches the word list; the bean is serialized as the whole body, and the reply is a
        // StudyWordBean.
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        //JSON字符串
        String jsonStr = gson.toJson(reqBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().getVocabularyList(headers, body)
                .compose(new NetTransformer<>());
    }
    //标记单词已学
    public Observable<Object> doMarkVocabularyLearn(StudyTestReqBean reqBean) {
        // Marks a word as learned, using the same bean-as-body pattern as doMarkSentenceLearn.
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        //JSON字符串
        String jsonStr = gson.toJson(reqBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().doMarkVocabularyLearn(headers, body)
                .compose(new NetTransformer<>());
    }

    //获取单词图片
    public Observable<String> getWordsImage(String words) {
        // The words string is sent as one field under "words"; the reply is typed as a plain
        // String, not a bean.
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        HashMap<String, String> params = AppRepository.getBaseBody();
        params.put("words", words);
        //JSON字符串
        String jsonStr = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().getWordsImage(headers, body)
                .compose(new NetTransformer<>());
    }
    //完成学习
    public Observable<Object> doFinishLearn(StudyTestReqBean reqBean) {
        // Reports finished study with the caller's StudyTestReqBean as the whole body.
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        //JSON字符串
        String jsonStr = gson.toJson(reqBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().doFinishLearn(headers, body)
                .compose(new NetTransformer<>());
    }
    //记录练习结果
    public Observable<Object> doRecordExercise(StudyTestReqBean reqBean) {
        // Records one exercise result; the bean is the whole body and the reply is an untyped
        // Object.
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        //JSON字符串
        String jsonStr = gson.toJson(reqBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().doRecordExercise(headers, body)
                .compose(new NetTransformer<>());
    }

    //完成练习
    public Observable<Object> doFinishExercise(StudyTestReqBean reqBean) {
        // Reports a finished exercise session; the bean is the whole body, as in doRecordExercise.
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        //JSON字符串
        String jsonStr = gson.toJson(reqBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().doFinishExercise(headers, body)
                .compose(new NetTransformer<>());
    }

    //写作作业的获取列表
    public Observable<WrittenHomeWork> getWritenTaskInfo(String bookId, String classTaskId, String myTaskId, String taskId, String weekId, int weekIndex,int isClue) {
        // weekIndex and isClue arrive as ints and go out as text, for example weekIndex 3 becomes
        // "3". The other five ids are passed through as given.
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        HashMap<String, String> params = AppRepository.getBaseBody();
        params.put("bookId", bookId);
        params.put("classTaskId", classTaskId);
        params.put("myTaskId", myTaskId);
        params.put("taskId", taskId);
        params.put("weekId", weekId);
        params.put("weekIndex", weekIndex + "");
        params.put("isClue", isClue+"");
        //JSON字符串
        String jsonStr = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().getWritenTaskInfo(headers, body)
                .compose(new NetTransformer<>());
    }

    //写作作业的提交列表
    public Observable<WrittenHomeWork> doSubmitWritenTask(WrittenHomeWorkReqBean requstBean) {
        // Submits a written task by serializing the caller's WrittenHomeWorkReqBean as the whole
        // body; the reply is parsed as the same WrittenHomeWork type getWritenTaskInfo returns.
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        //JSON字符串
        String jsonStr = gson.toJson(requstBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().doSubmitWritenTask(headers, body)
                .compose(new NetTransformer<>());
    }

    //作业通过做点考试 或者考试 初始化考试
    public Observable<ExerciseBean> getExerciseListByTask(String bookId, String weekId, String weekIndex, String classTaskId, String myTaskId, String taskId, String isClue) {
        // Uses the same seven keys as getWritenTaskInfo, but weekIndex and isClue arrive already
        // as strings and are put in unchanged.
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        HashMap<String, String> params = AppRepository.getBaseBody();
        params.put("bookId", bookId);
        params.put("weekId", weekId);
        params.put("weekIndex", weekIndex);
        params.put("classTaskId", classTaskId);
        params.put("myTaskId", myTaskId);
        params.put("taskId", taskId);
        params.put("isClue", isClue);
        //JSON字符串
        String jsonStr = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().getExerciseListByTask(headers, body)
                .compose(new NetTransformer<>());
    }
    //老师终止考试
    public Observable<Object> doStopTask(String myTaskId, String weekId) {
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        HashMap<String, String> params = AppRepository.getBaseBody();
        // The myTaskId argument is stored under the key examinationId, the key the result queries
        // further down also use for an exam.
        params.put("examinationId", myTaskId);
        params.put("weekId", weekId);
        //JSON字符串
        String jsonStr = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().doStopTask(headers, body).compose(new NetTransformer<>());
    }

    //作业通过点考试或者考试提交线上考试
    public Observable<OnLineHomeWorkResultBean> doSubmitOnlineTask(OnLineHomeWorkReqBean reqBean) {
        // Submits an online task with the caller's OnLineHomeWorkReqBean as the whole body; the
        // reply is the OnLineHomeWorkResultBean that getStuExamInfo also returns.
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        String jsonStr = gson.toJson(reqBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().doSubmitOnlineTask(headers, body).compose(new NetTransformer<>());
    }

    //查询考中提交结果结果列表
    public Observable<HomeWorkResultBean> getStuExamList(String myTaskIds, int pageNum, int pageSize) {
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        HashMap<String, String> params = AppRepository.getBaseBody();
        // Paged query: pageNum and pageSize go out as text, so pageNum 1 with pageSize 20 sends
        // "1" and "20". myTaskIds is a single string passed through unchanged.
        params.put("myTaskIds", myTaskIds);
        params.put("pageNum", "" + pageNum);
        params.put("pageSize", "" + pageSize);
        //JSON字符串
        String jsonStr = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().getStuExamList(headers, body)
                .compose(new NetTransformer<>());
    }

    //查询错题列表
    public Observable<ErrorQuestionBean> getErrorQuestionList(String bookId, String weekId) {
        // Wrong-answer list for one bookId and weekId pair; getErrorQuestionListByExam reads the
        // same type keyed by exam instead.
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        HashMap<String, String> params = AppRepository.getBaseBody();
        params.put("bookId", bookId);
        params.put("weekId", weekId);
        //JSON字符串
        String jsonStr = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().getErrorQuestionList(headers, body)
                .compose(new NetTransformer<>());
    }

    //查询错题详情
    public Observable<ExerciseVO> getQuestionDetail(String questionId) {
        // Fetches one question by questionId alone; getQuestionDetailByExam adds examinationId for
        // the exam-based view.
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        HashMap<String, String> params = AppRepository.getBaseBody();
        params.put("questionId", questionId);
        //JSON字符串
        String jsonStr = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().getQuestionDetail(headers, body)
                .compose(new NetTransformer<>());
    }

    //提交错题结果
    public Observable<Object> doRecordErrorExercise(StudyTestReqBean reqBean) {
        // Records a wrong-question retry with the caller's bean as the whole body, as in
        // doRecordExercise.
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        //JSON字符串
        String jsonStr = gson.toJson(reqBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().doRecordErrorExercise(headers, body)
                .compose(new NetTransformer<>());
    }

    //完成错题练习
    public Observable<Object> doFinishErrorQuestions(String bookId, String weekId) {
        // Closes a wrong-question session for one bookId and weekId pair, the same keys
        // getErrorQuestionList uses.
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        HashMap<String, String> params = AppRepository.getBaseBody();
        params.put("bookId", bookId);
        params.put("weekId", weekId);
        //JSON字符串
        String jsonStr = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().doFinishErrorQuestions(headers, body)
                .compose(new NetTransformer<>());
    }

    //通过考试查询错题列表(查看分数)
    public Observable<ErrorQuestionBean> getErrorQuestionListByExam(String examinationId, String weekId) {
        // Same reply type as getErrorQuestionList, but keyed by examinationId and weekId instead
        // of bookId.
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        HashMap<String, String> params = AppRepository.getBaseBody();
        params.put("examinationId", examinationId);
        params.put("weekId", weekId);
        //JSON字符串
        String jsonStr = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().getErrorQuestionListByExam(headers, body)
                .compose(new NetTransformer<>());
    }

    //通过考试查询错题详情
    public Observable<ExerciseVO> getQuestionDetailByExam(String examinationId, String questionId) {
        // Question detail within a given exam: both examinationId and questionId are sent.
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        HashMap<String, String> params = AppRepository.getBaseBody();
        params.put("examinationId", examinationId);
        params.put("questionId", questionId);
        //JSON字符串
        String jsonStr = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().getQuestionDetailByExam(headers, body)
                .compose(new NetTransformer<>());
    }

    //获取课后考试结果
    public Observable<OnLineHomeWorkResultBean> getStuExamInfo(String examinationId, String weekId) {
        // Exam result for one examinationId and weekId pair, read as an OnLineHomeWorkResultBean.
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        HashMap<String, String> params = AppRepository.getBaseBody();
        params.put("examinationId", examinationId);
        params.put("weekId", weekId);
        //JSON字符串
        String jsonStr = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().getStuExamInfo(headers, body)
                .compose(new NetTransformer<>());
    }

    //获取写作结果
    public Observable<ShowTaskBean> getStuWritenExamInfo(String examinationId, String weekId) {
        // Writing result for an exam, using the same keys as getStuExamInfo but read as a
        // ShowTaskBean.
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        HashMap<String, String> params = AppRepository.getBaseBody();
        params.put("examinationId", examinationId);
        params.put("weekId", weekId);
        //JSON字符串
        String jsonStr = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().getStuWritenExamInfo(headers, body)
                .compose(new NetTransformer<>());
    }
    //修改性别
    public Observable<Object> updateUserInfo(String sex) {
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        HashMap<String, String> params = AppRepository.getBaseBody();
        // Sends a single sex field to updateUserInfo; updateUserBirthday and upPhone post to the
        // same API method, each with its own single key.
        params.put("sex",sex);
        String jsonStr = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().updateUserInfo(headers, body)
                .compose(new NetTransformer<>());
    }
    //修改生日
    public Observable<Object> updateUserBirthday(String birthday) {
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        HashMap<String, String> params = AppRepository.getBaseBody();

            // Only birthday is added to the base body, so the server receives this one profile
            // field per call.
            params.put("birthday",birthday);

        // A new Gson is built for this call instead of the shared one, so this method does not
        // rely on getInstance having set gson; for a map of strings the JSON text is the same.
        String jsonStr = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().updateUserInfo(headers, body)
                .compose(new NetTransformer<>());
    }
    //修改照片
    public Observable<Object> upPhone(String photo) {
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        HashMap<String, String> params = AppRepository.getBaseBody();

        // The photo value is sent as a string under "photo" to the same updateUserInfo method used
        // for sex and birthday.
        params.put("photo",photo);

        String jsonStr = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().updateUserInfo(headers, body)
                .compose(new NetTransformer<>());
    }
    //修改头像
    public Observable<HeadimgBean> uploadHeadImgMiddle(File file) {
        // Headers are built from scratch instead of from getBaseHeaders, holding only the token
        // read from preferences under key_new_student_token. With nothing stored the token header
        // is the empty string.
        HashMap<String, String> headers = new HashMap<>();
        //头部信息
        headers.put("token", PreferenceUtils.getPrefString(MainApplication.getInstance().getApplicationContext(), "key_new_student_token", ""));
        //请求体
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        //表单拼接
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        // Text parts travel as separate form fields beside the file: a fixed model_type and the
        // same encryptCode and encrypt pair as getPerson.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("model_type", RequestBody.create(MediaType.parse("text/plain"), "600"));
        params.put("encryptCode", RequestBody.create(MediaType.parse("text/plain"), "29android_36"));
        params.put("encrypt", RequestBody.create(MediaType.parse("text/plain"), "0"));

        // Uses the API variant without interceptor, and passes the hand-built headers, the text
        // parts and the file part in that order.
        return AppRepository.getNetApi_No_Interceptor().uploadHeadImgMiddle(headers, params, body).compose(new NetTransformer<>());
    }


    //版本升级
    public Observable<VersionUpdateBean> versionUpdating() {
        // Base body only; the reply is a VersionUpdateBean.
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        HashMap<String, String> params = AppRepository.getBaseBody();
        String jsonStr = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().versionUpdating(headers, body)
                .compose(new NetTransformer<>());
    }
    //卡片回显
    public Observable<List<StudyCardBean>> validityCard() {
        // Base body only; the reply is parsed as a List of StudyCardBean.
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        HashMap<String, String> params = AppRepository.getBaseBody();
        String jsonStr = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().validityCard(headers, body)
                .compose(new NetTransformer<>());
    }
    //公司简介
    public Observable<AboutUsBean> aboutUs() {
        // Base body only; the reply is an AboutUsBean.
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        HashMap<String, String> params = AppRepository.getBaseBody();
        String jsonStr = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().aboutUs(headers, body)
                .compose(new NetTransformer<>());
    }
    //意见反馈
    public Observable<Object> addUserOpinion(String title,String type,String content,String pictures) {
        // Beside the four user fields, device details are added from android.os.Build, so every
        // feedback carries the phone's SDK, model and manufacturer.
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        HashMap<String, String> params = AppRepository.getBaseBody();
        params.put("title",title);
        params.put("type",type);
        params.put("content",content);
        params.put("pictures",pictures);
        // Build.VERSION.SDK is already a String, so appending "" changes nothing; on an API 29
        // device it sends "29".
        params.put("mobileVersion",Build.VERSION.SDK+"");
        params.put("mobileModel",Build.MODEL);
        params.put("mobileManufacturers",Build.MANUFACTURER);
        String jsonStr = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().addUserOpinion(headers, body)
                .compose(new NetTransformer<>());
    }
    //图片上传获取七牛云
    public Observable<QiNiuBean> getQiniuToken() {
        // Base body only; the reply is a QiNiuBean holding what the client needs for an image
        // upload.
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        HashMap<String, String> params = AppRepository.getBaseBody();
        String jsonStr = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().getQiniuToken(headers, body)
                .compose(new NetTransformer<>());
    }
    //兑换记录
    public Observable<ResultList> getExchargeRecord(String pageNum,String pageSize) {
        // Unlike getStuExamList, the page values arrive already as strings and are passed through
        // unchanged.
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        HashMap<String, String> params = AppRepository.getBaseBody();
        params.put("pageNum",pageNum);
        params.put("pageSize",pageSize);
        String jsonStr = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().getExchargeRecord(headers, body)
                .compose(new NetTransformer<>());
    }
    //卡片点击
    public Observable<SubmitBean> bornCode(String key) {
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        HashMap<String, String> params = AppRepository.getBaseBody();
        // The key argument is sent under activeCode to the activeCateCode API method; the reply is
        // a SubmitBean.
        params.put("activeCode",key);
        String jsonStr = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().activeCateCode(headers, body)
                .compose(new NetTransformer<>());
    }

    /**
     * Base body only, sent to the adverment API method; the reply is an AdvermentBean.
     */
    public Observable<AdvermentBean> adversionment() {
        HashMap<String, String> headers = AppRepository.getBaseHeaders();
        HashMap<String, String> params = AppRepository.getBaseBody();
        String jsonStr = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return AppRepository.getNetApi().adverment(headers, body)
                .compose(new NetTransformer<>());
    }
}
