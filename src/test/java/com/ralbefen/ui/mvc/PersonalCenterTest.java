package com.ralbefen.ui.mvc;

import android.app.Application;
import android.content.Intent;

import com.ralbefen.AppDriver;
import com.ralbefen.net.ProtocolBill;
import com.ralbefen.net.bean.UserBean;
import com.zalsalix.cclib.utils.PreferenceUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ServerRule;

import static org.junit.Assert.assertTrue;
import static server.ServerRule.await;

/**
 * The personal centre and the screens it opens, against the replacement server, with a session
 * made by a code login as CodeLoginVC and MainActivity keep it.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {
    @Rule
    public ServerRule server = new ServerRule();

    private final AppDriver app = new AppDriver();
    private final Application context = RuntimeEnvironment.getApplication();

    private void login(String mobile) throws Exception {
        await(ProtocolBill.getInstance().sendVerificationCodeMiddle("0", "0", mobile)).assertNoErrors();
        UserBean user = await(ProtocolBill.getInstance().codeLogin(mobile, server.lastCode(mobile))).values().get(0);
        PreferenceUtils.setPrefString(context, "key_new_student_token", user.getToken());
        PreferenceUtils.setPrefString(context, "key_new_student_userid", user.getUserId());
        PreferenceUtils.setPrefString(context, "key_new_student_mobile", mobile);
    }

    private void open(Class<?> screen) {
        app.launch(new Intent(context, screen));
    }

    private boolean toastIs(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePasswordChangesOnlyWithTheRightCode() throws Exception {
        String mobile = "13900000004";
        login(mobile);
        String loginCode = server.lastCode(mobile);
        open(PwdSettingActivity.class);
        assertTrue(app.screen(), app.screen().contains(mobile));
        app.tap("btn_pwd_get_check_code");
        assertTrue(app.waitFor(() -> !loginCode.equals(server.lastCode(mobile)), 5000));
        String code = server.lastCode(mobile);

        app.type("editv_pwd_check_code", code.equals("000000") ? "111111" : "000000");
        app.tap("btn_pwd_setting_complete");
        assertTrue(app.waitFor(() -> toastIs("验证码错误"), 5000));
        assertTrue(app.current() instanceof PwdSettingActivity);

        app.type("editv_pwd_check_code", code);
        app.tap("btn_pwd_setting_complete");
        assertTrue(app.waitFor(() -> app.current() instanceof PwdSetting2Activity, 5000));
        app.type("txtv_pwd_user_phone", "secret77");
        app.type("editv_pwd_check_code", "secret77");
        app.tap("btn_pwd_setting_complete");
        assertTrue(app.waitFor(() -> toastIs("密码设置成功"), 5000));
        await(ProtocolBill.getInstance().login(mobile, "secret77")).assertNoErrors();
    }
}
