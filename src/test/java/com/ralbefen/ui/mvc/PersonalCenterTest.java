/*
 * Walks the personal centre and its screens as a logged-in user through AppDriver, which launches
 * activities, taps and types by view id name, and keeps started intents such as the picture pick
 * and crop in outside. openPersonalCentre logs in on the server and starts MainActivity. It then
 * waits until this account's mobile is stored, and calls the React Native bridge module the way
 * JavaScript does. Results are checked both on screen and on the server through ProtocolBill.
 * Every test uses its own number so accounts never share cards, codes or profiles.
 */
package com.ralbefen.ui.mvc;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.ReactContext;
import com.ralbefen.AppDriver;
import com.ralbefen.MainActivity;
import com.ralbefen.application.App;
import com.ralbefen.net.ProtocolBill;
import com.ralbefen.net.bean.UserBean;
import com.ralbefen.rn.ReactRootViewCacheManager;
import com.ralbefen.rn.ReactToNativeModule;
import com.ralbefen.ui.login.CodeLoginActivity;
import com.zalsalix.cclib.utils.PreferenceUtils;

import cn.drarovik.ccstudentsclient.business.personalcenter.EyeSetingActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import server.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

/**
 * The personal centre and the screens it opens, against the replacement server: a code login as
 * CodeLoginVC keeps it, the home screen, then the personal centre as JavaScript opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {
    @Rule
    public ServerRule server = new ServerRule();

    private final AppDriver app = new AppDriver();
    private final Application context = RuntimeEnvironment.getApplication();
    private String mobile;

    @Before
    public void setUp() {
        // The cache of started root views lives in a static map, which outlasts each test's application.
        ReflectionHelpers.setStaticField(ReactRootViewCacheManager.class, "rootViewHashMap", new HashMap<>());
    }

    private void openPersonalCentre(String mobile) throws Exception {
        this.mobile = mobile;
        server.login(mobile);
        app.launch(new Intent(context, MainActivity.class));
        // Waiting until key_new_student_mobile holds this number means the app has loaded this
        // account before the bridge is used.
        assertTrue(app.waitFor(() -> mobile.equals(PreferenceUtils.getPrefString(context, "key_new_student_mobile", "")), 5000));
        // The bridge call with "2" is the one that opens the personal centre, as the check below
        // confirms.
        reactContext().getNativeModule(ReactToNativeModule.class).SkipToCallback("2");
        app.settle();
        assertTrue(app.current() instanceof PersonalCenterActivity);
    }

    private ReactContext reactContext() {
        return ((ReactApplication) context).getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
    }

    private boolean shown(String id) {
        return app.find(id).getVisibility() == View.VISIBLE;
    }

    private boolean toastIs(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    private UserBean profileOnTheServer() throws Exception {
        // Reads the profile straight from the server with the saved token, independent of what the
        // screen shows.
        return await(ProtocolBill.getInstance().getPerson()).values().get(0);
    }

    @Test
    public void aBoundAccountShowsItsStudyCardsAndAnUnboundOneTheRedeemRow() throws Exception {
        openPersonalCentre("13900000001");
        // A new account has no card: the redeem row shows and the study cards are hidden.
        assertTrue(app.waitFor(() -> shown("freedom_layout"), 5000));
        assertTrue(!shown("study_layout"));

        // lastLogged matches the pattern against the server's log and returns the captured code.
        // Redeeming it through the API, then going back and reopening the centre, makes the screen
        // reload.
        await(ProtocolBill.getInstance().bornCode(server.lastLogged("redeem code (\\w+) for a 雅思卡"))).assertNoErrors();
        app.back();
        reactContext().getNativeModule(ReactToNativeModule.class).SkipToCallback("2");
        app.settle();
        assertTrue(app.waitFor(() -> app.screen().contains("到期时间："), 5000));
        assertTrue(shown("study_layout"));
        assertTrue(!shown("freedom_layout"));
    }

    @Test
    public void aRedeemCodeIsAcceptedOnceAndThenRefusedWithTheServersMessage() throws Exception {
        openPersonalCentre("13900000002");
        assertTrue(app.waitFor(() -> shown("freedom_layout"), 5000));
        app.tap("freedom_layout");
        assertTrue(app.current() instanceof RedeemCodeActivity);
        // The server logged a code it issued; the pattern captures its word characters.
        String code = server.lastLogged("redeem code (\\w+) for a 托福卡");
        app.type("edit_num", code);
        app.tap("btn_right");
        // The success dialog shows both the code and the activation message.
        assertTrue(app.waitFor(() -> app.screen().contains("兑换码:  " + code) && app.screen().contains("兑换码激活成功"), 5000));
        app.tap("dialog_cancel");

        // Using the same code again is refused with the server's own message as a toast.
        app.type("edit_num", code);
        app.tap("btn_right");
        assertTrue(app.waitFor(() -> toastIs("兑换码已被使用"), 5000));
    }

    @Test
    public void sexAndBirthdayChangesReachTheServer() throws Exception {
        openPersonalCentre("13900000003");
        app.tap("rlayout_center_user_info");
        assertTrue(app.current() instanceof PersonalInfoActivity);
        app.tap("rlayout_user_sex");
        // In the sex popup this button id chooses the option the server stores as "2".
        app.tap("item_select_head_popup_btn_pick_photo");
        assertTrue(app.waitFor(() -> toastIs("修改成功"), 5000));
        assertEquals("2", profileOnTheServer().getSex());

        app.tap("rlayout_user_birthday");
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so (2010, 2, 5) is 5 March, saved as "2010-3-5"
        // without zero padding.
        picker.updateDate(2010, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(app.waitFor(() -> "2010-3-5".equals(PreferenceUtils.getPrefString(context, "key_new_student_user_birthday", "")), 5000));
        assertEquals("2010-3-5", profileOnTheServer().getBirthDay());
    }

    @Test
    public void aPickedAndCroppedPictureBecomesTheAvatarOnTheServer() throws Exception {
        openPersonalCentre("13900000008");
        app.tap("rlayout_center_user_info");
        app.tap("rlayout_user_icon");
        app.tap("item_select_head_popup_btn_pick_photo");
        // Answering the gallery pick with a content URI makes the screen ask for a crop next,
        // which also lands in outside.
        Intent pick = app.outside.remove(0);
        shadowOf(app.current()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/1")));
        app.settle();
        Intent crop = app.outside.remove(0);
        // The crop result carries no data, so the screen must take the image from head_icon.jpg in
        // App.DIR_IMG; the file is written before the result is delivered.
        try (FileOutputStream out = new FileOutputStream(new File(App.DIR_IMG, "head_icon.jpg"))) {
            out.write("a cropped picture".getBytes());
        }
        shadowOf(app.current()).receiveResult(crop, Activity.RESULT_OK, null);
        assertTrue(app.waitFor(() -> !PreferenceUtils.getPrefString(context, "key_new_student_picUrl", "").isEmpty(), 5000));
        // The saved picture key must match the profile's headKey; ServerRule.waitFor polls because
        // the server update can lag behind the local save.
        ServerRule.waitFor(() -> PreferenceUtils.getPrefString(context, "key_new_student_picUrl", "").equals(profileOnTheServer().getHeadKey()));
    }

    @Test
    public void thePasswordChangesOnlyWithTheRightCode() throws Exception {
        openPersonalCentre("13900000004");
        // The login code is kept so the wait below can tell when a fresh code has been issued.
        String loginCode = server.lastCode(mobile);
        app.tap("rlayout_center_setting");
        app.tap("rlayout_pwd_setting");
        assertTrue(app.screen(), app.screen().contains(mobile));
        app.tap("btn_pwd_get_check_code");
        assertTrue(app.waitFor(() -> !loginCode.equals(server.lastCode(mobile)), 5000));
        String code = server.lastCode(mobile);

        // A wrong code keeps the user on PwdSettingActivity with the server's error toast.
        app.type("editv_pwd_check_code", code.equals("000000") ? "111111" : "000000");
        app.tap("btn_pwd_setting_complete");
        assertTrue(app.waitFor(() -> toastIs("验证码错误"), 5000));
        assertTrue(app.current() instanceof PwdSettingActivity);

        app.type("editv_pwd_check_code", code);
        app.tap("btn_pwd_setting_complete");
        assertTrue(app.waitFor(() -> app.current() instanceof PwdSetting2Activity, 5000));
        // On PwdSetting2Activity these ids take the new password and its confirmation.
        app.type("txtv_pwd_user_phone", "secret77");
        app.type("editv_pwd_check_code", "secret77");
        app.tap("btn_pwd_setting_complete");
        assertTrue(app.waitFor(() -> toastIs("密码设置成功"), 5000));
        await(ProtocolBill.getInstance().login(mobile, "secret77")).assertNoErrors();
    }

    @Test
    public void logoutClearsTheSessionAndOpensTheLoginScreen() throws Exception {
        openPersonalCentre("13900000005");
        app.tap("btn_center_login_out");
        app.tap("dialog_submit");
        assertTrue(app.waitFor(() -> app.current() instanceof CodeLoginActivity, 5000));
        // The default "x" makes the check prove the keys were stored as empty, not merely absent.
        assertEquals("", PreferenceUtils.getPrefString(context, "key_new_student_token", "x"));
        assertEquals("", PreferenceUtils.getPrefString(context, "key_new_student_userid", "x"));
    }

    @Test
    public void theEyeCareRowOpensItsScreen() throws Exception {
        openPersonalCentre("13900000006");
        app.tap("rlayout_eye");
        assertTrue(app.current() instanceof EyeSetingActivity);
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        openPersonalCentre("13900000007");
        // 4096 bytes are enough for the size label to read in KB.
        try (FileOutputStream out = new FileOutputStream(new File(context.getCacheDir(), "page.bin"))) {
            out.write(new byte[4096]);
        }
        app.tap("rlayout_center_setting");
        TextView size = (TextView) app.find("txtv_clear_cache_size");
        assertTrue(size.getText().toString().endsWith("KB"));
        app.tap("rlayout_clear_cache");
        app.tap("dialog_submit");
        // Confirming empties the cache directory and resets the label to "0MB".
        assertEquals(0, context.getCacheDir().list().length);
        assertEquals("0MB", size.getText().toString());
    }
}
