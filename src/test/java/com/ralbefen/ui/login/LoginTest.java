/*
 * Drives the code login, password login, forgotten-password and legacy login screens through
 * Robolectric against the ServerRule server. type and tap change the UI and then idle the main
 * looper, so posted callbacks such as button enabling have run before anything is asserted.
 * Network answers arrive off the main thread, so waitFor polls until a toast or a started activity
 * shows up. account builds a user with a known password through ProtocolBill alone, so password
 * tests begin from a registered number. Each test uses its own number.
 */
package com.ralbefen.ui.login;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ralbefen.MainActivity;
import com.ralbefen.R;
import com.ralbefen.net.NetException;
import com.ralbefen.net.ProtocolBill;
import com.zalsalix.cclib.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;
import static server.ServerRule.waitFor;

/**
 * The login, legacy login and password recovery screens against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public ServerRule server = new ServerRule();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Granted up front, so permission checks on these screens pass without a grant flow.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        // Runs whatever the text change posted to the main looper, so button states are settled
        // before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps after the app's double-tap guard (UIUtil.isFastDoubleClick, 500 ms) has passed. */
    private static void tap(Activity activity, int id) throws InterruptedException {
        // The sleep is real time, so every tap adds about half a second to a test.
        Thread.sleep(510);
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Asks for a code on the screen and reads it from the server's log once the screen has it. */
    private String codeFor(String mobile, Activity activity, int getCode) throws Exception {
        // Clearing old toasts means the wait below can only be satisfied by this request's result.
        ShadowToast.reset();
        tap(activity, getCode);
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the server's code for this number, the same one the screen just asked for.
        return server.lastCode(mobile);
    }

    private Intent nextStarted(Activity activity) throws Exception {
        // The next screen is started from a network callback, so poll until Robolectric records
        // it, then take it off the queue.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** An account made through code login, whose password is then set by the recovery requests. */
    private void account(String mobile, String password) throws Exception {
        // The first code serves the code login that creates the account; the second, requested
        // with "1", is checked by checkPasswordCode before forgetPassword sets the password.
        await(ProtocolBill.getInstance().sendVerificationCodeMiddle("0", "0", mobile)).assertNoErrors();
        await(ProtocolBill.getInstance().codeLogin(mobile, server.lastCode(mobile))).assertNoErrors();
        await(ProtocolBill.getInstance().sendVerificationCodeMiddle("1", "0", mobile)).assertNoErrors();
        await(ProtocolBill.getInstance().checkPasswordCode(mobile, server.lastCode(mobile), 1)).assertNoErrors();
        await(ProtocolBill.getInstance().forgetPassword(mobile, password)).assertNoErrors();
    }

    private CodeLoginActivity codeLoginScreen() {
        // Marks the first-run protocol dialog as seen, so setupActivity opens the screen with no
        // dialog over it.
        PreferenceUtils.setPrefBoolean(app, "show_first_protocol", true);
        return Robolectric.setupActivity(CodeLoginActivity.class);
    }

    @Test
    public void codeLoginWithTheServersCodeOpensMainAndSavesTheToken() throws Exception {
        CodeLoginActivity login = Robolectric.setupActivity(CodeLoginActivity.class);
        // With fresh preferences the first-run dialog appears, and closing it stores
        // show_first_protocol as true.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_close).performClick();
        assertTrue(PreferenceUtils.getPrefBoolean(app, "show_first_protocol", false));
        // The screen opens in password mode, as passwordModeLogsIn shows; this tap switches it to
        // code mode.
        login.findViewById(R.id.password_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        type(login, R.id.et_phone, "13800000101");
        type(login, R.id.et_code, codeFor("13800000101", login, R.id.tv_get_code));
        // The login button is enabled only once both phone and code are filled.
        assertTrue(login.findViewById(R.id.tv_login).isEnabled());
        tap(login, R.id.tv_login);

        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertFalse(PreferenceUtils.getPrefString(app, "key_new_student_token", "").isEmpty());
        // The login mode is saved as "1" after a code login and as "2" after a password login.
        assertEquals("1", PreferenceUtils.getPrefString(app, "key_login_mode", ""));
        assertTrue(login.isFinishing());
    }

    @Test
    public void aWrongCodeShowsTheServersDescription() throws Exception {
        CodeLoginActivity login = codeLoginScreen();
        login.findViewById(R.id.password_text).performClick();
        type(login, R.id.et_phone, "13800000102");
        String code = codeFor("13800000102", login, R.id.tv_get_code);
        // The same trick as in the network test: a code certain to differ from the server's.
        type(login, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        tap(login, R.id.tv_login);

        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A failed login starts no other screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void passwordModeLogsIn() throws Exception {
        account("13800000103", "secret12");
        CodeLoginActivity login = codeLoginScreen();
        assertEquals(View.VISIBLE, login.findViewById(R.id.et_pwd).getVisibility());
        type(login, R.id.et_phone, "13800000103");
        type(login, R.id.et_pwd, "secret12");
        // The password login stays disabled until iv_check is ticked.
        assertFalse(login.findViewById(R.id.tv_login_pwd).isEnabled());
        tap(login, R.id.iv_check);
        assertTrue(login.findViewById(R.id.tv_login_pwd).isEnabled());
        tap(login, R.id.tv_login_pwd);

        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals("2", PreferenceUtils.getPrefString(app, "key_login_mode", ""));
    }

    @Test
    public void forgotPasswordChangesThePassword() throws Exception {
        account("13800000104", "oldpass1");
        CodeLoginActivity login = codeLoginScreen();
        tap(login, R.id.tv_forget_pwd);
        // Builds step one from the intent the login screen actually started, so its extras reach
        // it.
        ForgetPwdActivity step1 = Robolectric.buildActivity(ForgetPwdActivity.class, nextStarted(login)).setup().get();
        type(step1, R.id.et_phone, "13800000104");
        type(step1, R.id.et_code, codeFor("13800000104", step1, R.id.tv_get_code));
        tap(step1, R.id.tv_next);
        ForgetPwd2Activity step2 = Robolectric.buildActivity(ForgetPwd2Activity.class, nextStarted(step1)).setup().get();
        type(step2, R.id.et_pwd1, "newpass1");
        type(step2, R.id.et_pwd, "newpass1");
        tap(step2, R.id.tv_confirm);
        // Step two finishes once the server accepts the new password, and step one is finished
        // along with it.
        waitFor(step2::isFinishing);

        assertTrue(step1.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        // Back on the code login screen, the recovered number is already filled in.
        assertEquals("13800000104", ((TextView) login.findViewById(R.id.et_phone)).getText().toString());
        await(ProtocolBill.getInstance().login("13800000104", "newpass1")).assertNoErrors();
        // After the change the old password is refused with a NetException.
        await(ProtocolBill.getInstance().login("13800000104", "oldpass1")).assertError(NetException.class);
    }

    @Test
    public void stepTwoRefusesTwoDifferentPasswords() {
        // The userMobile extra is all step two needs to open directly.
        Intent intent = new Intent(app, ForgetPwd2Activity.class).putExtra("userMobile", "13800000105");
        ForgetPwd2Activity step2 = Robolectric.buildActivity(ForgetPwd2Activity.class, intent).setup().get();
        type(step2, R.id.et_pwd1, "abcdef1");
        type(step2, R.id.et_pwd, "abcdef2");

        // Mismatched passwords keep confirm disabled and show tv_error_text.
        assertFalse(step2.findViewById(R.id.tv_confirm).isEnabled());
        TextView error = step2.findViewById(R.id.tv_error_text);
        assertEquals(View.VISIBLE, error.getVisibility());
    }

    @Test
    public void theLegacyLoginRefusesWithoutTheAgreement() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.et_phone, "13800000106");
        type(login, R.id.et_pwd, "secret12");
        tap(login, R.id.tv_login);

        // The legacy screen refuses with a toast when the agreement is unticked.
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
    }
}
