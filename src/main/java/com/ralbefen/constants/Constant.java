/*
 * Gathers key strings and web page addresses of the app as static fields. The static block calls
 * AppRepository.setUrl before the URL_ fields below it are initialized. Java runs static
 * initializers in textual order, so the block must stay above those fields. Each URL is built
 * once, at class initialization, by appending a path to AppRepository.HTTP_WEB_URL, so a later
 * change to that field does not reach these strings.
 */
package com.ralbefen.constants;

import com.ralbefen.net.AppRepository;

/**
 * 常量
 */
public class Constant {
    public static final String FROM = "from";
    public static final String LOGIN_MODE = "key_login_mode";
    public static final String HEAD_URL = "key_head_url";
    public static final String HEAD_NAME = "key_name";
    public final static String TOKEN = "key_new_student_token";
    public final static String PIC_URL = "key_new_student_picUrl";
    public final static String USERID = "key_new_student_userid";
    public final static String USERNAME = "key_new_student_username";
    public final static String MOBILE = "key_new_student_mobile";
    public final static String IS_OPEN_MUSIC = "key_new_student_is_open_music";
    public final static String IS_CAN_WIFI_PLAY = "key_new_student_is_can_wifi_play";
    public final static String USER_SEX = "key_new_student_user_sex";
    public final static String USER_BIRTHDAY = "key_new_student_user_birthday";
    public final static String USER_SUB_ID = "key_new_student_sub_birthday";
    public final static String REFRESH_HISTORY = "key_refresh_history";

    public final static String CCAPIKEY = "key_ccapikey";
    public final static String CCUSERID = "key_ccuserid";


    /**
     * Unlike most keys here, MY_EYE_TIME and SYS_EYE_TIME are not final, so any class can reassign
     * them at run time.
     */
    public static String MY_EYE_TIME="my_eye_time";
    public static String SYS_EYE_TIME="sys_eye_time";

    public final static String TENCENTKEY="key_tencentkey";
    public final static String TENCENTAPPID="key_tencentappid";
    public final static String TENCENTID="key_tencentid";


    public final static String START_DATE = "key_start_date";
    public final static String END_DATE = "key_end_date";

    public final static String CLASS_ID = "key_class_id";
    public final static String WEEK_ID = "key_week_id";
    public final static String BOOK_ID = "key_book_id";
    public final static String BOOK_NAME = "key_book_name";
    public final static String WEEK_INDEX = "key_week_index";

    public final static String URL_HELP = "key_tencentappid";


    static {
        // HTTP_WEB_URL is null until setUrl has run.
        AppRepository.setUrl();
    }

    /**
     * If the static block were moved below this line, Java string concatenation would turn a null
     * base into the text null followed by the path, for example nullv1.0.0/#/introduce. These URL
     * fields are not final either, so they can be reassigned after class initialization.
     */
    public static String URL_ABOUT_APP = AppRepository.HTTP_WEB_URL + "v1.0.0/#/introduce";
    public static String URL_HELP_1 = AppRepository.HTTP_WEB_URL + "v1.0.0/#/help";
    public static String URL_COPYRIGHT_APP = AppRepository.HTTP_WEB_URL + "v1.0.0/#/copyright";
    public static String URL_PRIVACY_APP = AppRepository.HTTP_WEB_URL + "v1.0.0/#/privacy";
    public static String URL_AGREEMWNT_APP = AppRepository.HTTP_WEB_URL + "v1.0.0/#/agreement";

}
