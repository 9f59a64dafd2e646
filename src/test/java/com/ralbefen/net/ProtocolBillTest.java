/*
 * Runs the network layer's single ProtocolBill instance against the in-process server that
 * ServerRule provides under Robolectric. The tests cover a code login that returns the user, the
 * saved token reused on the next call, a server error becoming a NetException plus a toast, a
 * stale token producing a forced-logout event, and the scheme ResponseMoreBaseUrInterceptor picks.
 * State passes between calls through preferences: server.login leaves the token under
 * key_new_student_token, which later requests send. Each test uses its own mobile number so the
 * server's codes and sessions for one test never meet another's.
 */
package com.ralbefen.net;

import com.ralbefen.application.MainApplication;
import com.ralbefen.base.ResponseMoreBaseUrInterceptor;
import com.ralbefen.bean.MessageEvent;
import com.ralbefen.net.bean.UserBean;
import com.zalsalix.cclib.utils.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.observers.TestObserver;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import server.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static server.ServerRule.await;

@RunWith(RobolectricTestRunner.class)
public class ProtocolBillTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Filled only while this instance is registered on the default EventBus, which only the
     * forced-logout test does.
     */
    private final List<MessageEvent> events = new ArrayList<>();

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event);
    }


    @Test
    public void codeLoginThroughTheEncryptedRequestGivesTheUser() throws Exception {
        UserBean user = server.login("13800000001");
        assertNotNull(user.getToken());
        assertNotNull(user.getUserId());
        // A number the server has never seen comes back with is_register equal to "1".
        assertEquals("1", user.getIs_register());
    }

    @Test
    public void theSavedTokenIsSentOnTheNextCall() throws Exception {
        server.login("13800000002");
        // getPerson carries the token saved by the login above, so the profile returned belongs to
        // that number.
        assertEquals("13800000002", await(ProtocolBill.getInstance().getPerson()).values().get(0).getUserMobile());
    }

    @Test
    public void aServerErrorIsANetExceptionShownAsAToast() throws Exception {
        // A code must be requested first, so the server has one to compare against and lastCode
        // can read it.
        await(ProtocolBill.getInstance().sendVerificationCodeMiddle("0", "0", "13800000003")).assertNoErrors();
        // Picks a code that is sure to differ from the real one: "111111" if the server chose
        // "000000", otherwise "000000".
        String wrong = server.lastCode("13800000003").equals("000000") ? "111111" : "000000";
        TestObserver<UserBean> observer = await(ProtocolBill.getInstance().codeLogin("13800000003", wrong));
        NetException error = (NetException) observer.errors().get(0);
        assertEquals("2001", error.getCode());
        // The toast text is the exception's message, so the same error is both delivered to the
        // observer and shown.
        assertEquals(error.getMsg(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLoginElsewherePostsTheForcedLogout() throws Exception {
        server.login("13800000004");
        // Logging in a second time replaces the session; writing the first token back makes the
        // next call carry one the server no longer accepts.
        String first = PreferenceUtils.getPrefString(MainApplication.getInstance(), "key_new_student_token", "");
        server.login("13800000004");
        PreferenceUtils.setPrefString(MainApplication.getInstance(), "key_new_student_token", first);
        EventBus.getDefault().register(this);
        try {
            TestObserver<?> observer = await(ProtocolBill.getInstance().getPerson());
            assertEquals("9001", ((NetException) observer.errors().get(0)).getCode());
            assertEquals(1, events.size());
            assertEquals(3, events.get(0).getCode());
            // The forced logout is reported by one MessageEvent with code 3 and error code "9001",
            // never by a toast.
            assertEquals(0, ShadowToast.shownToastCount());
        } finally {
            // Unregistering in finally keeps a failed assertion from leaving this instance
            // subscribed for later tests.
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void withoutTheSettingTheUserServiceIsCalledOverHttps() throws Exception {
        // clearProperty returns the old value, which serves as the request's base URL and is put
        // back in finally.
        String setting = System.clearProperty("pointread.server");
        // A one-element array, because the lambda can only capture effectively final variables.
        Request[] sent = {null};
        try {
            // Added after ResponseMoreBaseUrInterceptor, this interceptor sees the rewritten
            // request and answers with an empty 200, so nothing goes over the network.
            new OkHttpClient.Builder().addInterceptor(new ResponseMoreBaseUrInterceptor()).addInterceptor(chain -> {
                sent[0] = chain.request();
                return new okhttp3.Response.Builder().request(sent[0]).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                        .body(ResponseBody.create(null, "")).build();
            }).build().newCall(new Request.Builder().url(setting + "v1/user/info/get_user_info").header("url_name", "user").build()).execute();
        } finally {
            System.setProperty("pointread.server", setting);
        }
        // With the setting cleared, a request marked url_name "user" must leave as https.
        assertEquals("https", sent[0].url().scheme());
    }
}
