/*
 * Tests the home screen. Each test logs a user in on the ServerRule's server and builds
 * MainActivity directly with Robolectric rather than through AppDriver. It then checks what
 * reached JavaScript through the React context's emitted events, which dialogs and activities
 * opened, and what was saved to preferences and files. The main field holds the controller so that
 * tearDown can destroy it, and setUp empties the static root-view cache before each test.
 * ServerRule's waitFor and await wait for work that the server answers on other threads.
 */
package com.ralbefen;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.drarovik.ccstudentsclient.common.widget.NewCommonDialog;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.ralbefen.application.App;
import com.ralbefen.application.MainApplication;
import com.ralbefen.bean.MessageEvent;
import com.ralbefen.bean.VersionUpdateBean;
import com.ralbefen.net.ProtocolBill;
import com.ralbefen.net.bean.UserBean;
import com.ralbefen.rn.ReactRootViewCacheManager;
import com.ralbefen.rn.ReactToNativeModule;
import com.ralbefen.ui.login.CodeLoginActivity;
import com.ralbefen.ui.mvc.AdvertisementActivity;
import com.ralbefen.ui.mvc.PersonalCenterActivity;
import com.ralbefen.utils.VersionUpdate;
import com.zalsalix.cclib.utils.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import server.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;
import static server.ServerRule.waitFor;

/**
 * The home screen against the replacement server: the user sent to JavaScript, the update check,
 * the ad, and the calls JavaScript makes into ReactToNativeModule.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Supplies the server and the login; its static waitFor and await are imported for the checks
     * below.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Set by startMain and null in tests that never start it, which tearDown allows for.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        // The cache of started root views lives in a static map, which outlasts each test's application.
        ReflectionHelpers.setStaticField(ReactRootViewCacheManager.class, "rootViewHashMap", new HashMap<>());
    }

    @After
    public void tearDown() {
        // main always holds the latest started controller, so the one the update test destroys
        // midway is not destroyed a second time here.
        if (main != null) main.pause().stop().destroy();
    }


    /**
     * Read afresh on each call, so it follows whatever React instance the application holds at
     * that moment.
     */
    private ReactContext reactContext() {
        return ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost()
                .getReactInstanceManager().getCurrentReactContext();
    }

    /**
     * Returns the payload of the first emitted event with that name, or null if there is none yet;
     * the waitFor conditions poll on this.
     */
    private Object emitted(String name) {
        for (Map.Entry<String, Object> event : reactContext().getEmittedEvents()) {
            if (event.getKey().equals(name)) return event.getValue();
        }
        return null;
    }

    private void startMain() {
        // setup runs the activity through resume, so the work MainActivity starts in those
        // callbacks is already under way when this returns.
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void afterALoginTheUserGoesToJavaScript() throws Exception {
        // The returned user supplies the id and token that the LoginSuccess map must carry. The
        // mobile number is expected as both userMobile and userName.
        UserBean user = server.login("13900000001");
        startMain();
        waitFor(() -> emitted("LoginSuccess") != null);
        WritableMap map = (WritableMap) emitted("LoginSuccess");
        assertEquals("13900000001", map.getString("userMobile"));
        assertEquals("13900000001", map.getString("userName"));
        assertEquals(user.getUserId(), map.getString("userId"));
        assertEquals(user.getToken(), map.getString("token"));
        // The name is fetched from the server again through ProtocolBill, and the first value's
        // name must match the one sent to JavaScript.
        assertEquals(await(ProtocolBill.getInstance().getName()).values().get(0).getName(), map.getString("name"));
        assertEquals("29android", map.getString("systemId"));
    }

    @Test
    public void aNewerVersionOnTheServerOpensTheUpdateDialogAndTheSameDoesNot() throws Exception {
        server.login("13900000002");
        // apkUrl is set before the start, so the version answer carries a download address.
        server.server().backend.apkUrl = server.server().getBaseUrl() + "app.apk";
        startMain();
        // The ad is fetched after the version, so the version's answer has been handled by then.
        waitFor(() -> emitted("LoginSuccess") != null && new File(App.DIR_IMG, "civa_advement.png").exists());
        // Drains the main thread, so a dialog posted by the version answer would already be
        // showing before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // The server's version equals the build's, so no dialog may appear.
        assertNull(ShadowDialog.getLatestDialog());
        main.pause().stop().destroy();

        // One above the build's version code makes the server's version newer. The finally block
        // restores it whether or not the assertions pass.
        server.server().backend.versionCode = BuildConfig.VERSION_CODE + 1;
        try {
            startMain();
            waitFor(() -> ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("立即更新", ((TextView) dialog.findViewById(R.id.tvConfirm)).getText().toString());
            // tvCancel must be visible for this answer from the server.
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.tvCancel).getVisibility());
            // A screen made anew (e.g. on rotation) offers the update again.
            main.recreate();
            // The comparison is by identity, so this waits until a different dialog instance has
            // been shown.
            waitFor(() -> ShadowDialog.getLatestDialog() != dialog);
        } finally {
            server.server().backend.versionCode = BuildConfig.VERSION_CODE;
        }
    }

    @Test
    public void theAlertUpdateDialogOpensOnTheScreenThatAsksAndAForcedOneHasNoCancel() {
        Gson gson = new Gson();
        // The first activity gets a dialog that is dismissed and then destroyed, so the second
        // dialog has to be tied to the second activity and not to one built earlier.
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        // Gson's fromJson(String) parses leniently, so the unquoted keys and single-quoted values
        // are accepted.
        VersionUpdate.newInstance().createDialogUpdate(first.get(), gson.fromJson("{isForceUpdate:'0',url:'u'}", VersionUpdateBean.class));
        ShadowDialog.getLatestDialog().dismiss();
        first.pause().stop().destroy();

        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        VersionUpdate.newInstance().createDialogUpdate(second, gson.fromJson("{isForceUpdate:'1',url:'u'}", VersionUpdateBean.class));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's context wraps the activity passed in, and unwrapping it once must give that
        // same activity.
        assertSame(second, ((ContextWrapper) dialog.getContext()).getBaseContext());
        // With isForceUpdate '1' the neutral button is GONE.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
    }

    @Test
    public void aDialogBuiltOnAViewShowsItsTitleContentAndImage() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The layout is inflated without a parent, and an ImageView carrying the id that setImage
        // targets is added to it.
        ViewGroup view = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.layout_update, null);
        ImageView image = new ImageView(activity);
        image.setId(R.id.activity_welcome_imgview);
        view.addView(image);
        NewCommonDialog dialog = new NewCommonDialog.Companion.Builder(activity).setContentView(view)
                .setTitle("更新提示").setContent("发现新版本")
                .setImage(R.id.activity_welcome_imgview, server.server().getBaseUrl() + "resource/boot/advertisement.png")
                .setOnClick(R.id.tvConfirm, v -> { })
                .create();
        dialog.show();
        assertEquals("更新提示", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("发现新版本", ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString());
        // setImage must not attach a click listener to the image; setOnClick is only given
        // tvConfirm.
        assertFalse(image.hasOnClickListeners());
        // The picture is fetched from the server's URL, so the test waits until a drawable has
        // been set.
        waitFor(() -> image.getDrawable() != null);
    }

    @Test
    public void theAdFromTheServerIsSavedShownAndCountedDownToTheHomeScreen() throws Exception {
        server.login("13900000003");
        File ad = new File(App.DIR_IMG, "civa_advement.png");
        // Deleting the file first makes exists prove that this start downloaded it again.
        ad.delete();
        startMain();
        waitFor(ad::exists);
        // The saved preference must hold the file's absolute path; the default "" stands for not
        // saved yet.
        waitFor(() -> ad.getAbsolutePath().equals(PreferenceUtils.getPrefString(MainApplication.getInstance(), "key_head_url", "")));

        // Built on its own after the file is saved, so it shows the picture on disk.
        AdvertisementActivity advertisement = Robolectric.buildActivity(AdvertisementActivity.class).setup().get();
        ImageView image = advertisement.findViewById(R.id.activity_welcome_imgview);
        // The drawable's intrinsic height is compared to a fixed value, tying the picture shown to
        // the one that was saved.
        assertEquals(160, image.getDrawable().getIntrinsicHeight());
        TextView skip = advertisement.findViewById(R.id.skip_ok);
        // The countdown starts at 3 and reads 1 after 2 seconds of looper time. One more second
        // finishes the activity and starts MainActivity.
        assertEquals(advertisement.getString(R.string.skip_btn, 3), skip.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(advertisement.getString(R.string.skip_btn, 1), skip.getText().toString());
        assertFalse(advertisement.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(advertisement.isFinishing());
        Intent next = shadowOf(advertisement).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void skipToCallbackTwoOpensThePersonalCentre() throws Exception {
        server.login("13900000004");
        startMain();
        // Passing "2" must start PersonalCenterActivity from the main activity, which is read from
        // main's started intents.
        reactContext().getNativeModule(ReactToNativeModule.class).SkipToCallback("2");
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(PersonalCenterActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void messageEventThreeClearsTheSessionAndOpensTheLoginScreen() throws Exception {
        server.login("13900000005");
        startMain();
        EventBus.getDefault().post(new MessageEvent(3, null));
        // The default "x" tells a key set to "" apart from a missing key, so these lines check
        // that the values were emptied.
        assertEquals("", PreferenceUtils.getPrefString(MainApplication.getInstance(), "key_new_student_token", "x"));
        assertEquals("", PreferenceUtils.getPrefString(MainApplication.getInstance(), "key_new_student_userid", "x"));
        assertNotNull(emitted("LoginOut"));
        assertEquals(CodeLoginActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.get().isFinishing());
    }

    @Test
    public void shareCallbackWithAnUnknownTypeLeavesThePromiseUnsettled() throws Exception {
        server.login("13900000006");
        startMain();
        // An array, so the anonymous Promise can record its outcome.
        final String[] settled = {null};
        Promise promise = new Promise() {
            @Override
            public void resolve(Object value) {
                settled[0] = "resolved " + value;
            }

            @Override
            public void reject(String code, String message) {
                settled[0] = "rejected " + code;
            }
        };
        ReactToNativeModule module = reactContext().getNativeModule(ReactToNativeModule.class);
        module.ShareCallback("{\"type\":\"9\",\"title\":\"t\",\"url\":\"u\"}", promise);
        // Type "9" must neither resolve nor reject the promise.
        assertNull(settled[0]);
        // A known type does reach the platform, which answers the promise.
        module.ShareCallback("{\"type\":\"3\",\"title\":\"t\",\"url\":\"u\"}", promise);
        // Type "3" ends in reject with code "0".
        assertEquals("rejected 0", settled[0]);
    }
}
