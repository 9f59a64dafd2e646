package com.ralbefen;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.tencent.android.tpush.XGPushBaseReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.PointReadServer;
import server.ServerRule;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start for a person (build/start.sh): the replacement server, then the launcher
 * activity, then typed lines (see README). Events sent to JavaScript are printed as they come.
 * Beside the screens, the start plays what a person or the system does on a device: the permission
 * dialog, the microphone, push, the launcher, the gallery, camera and crop apps, and the download
 * manager.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Group 1 is the inside of a double-quoted word and group 2 a run of non-spaces; for example,
     * js A.b "x y" z gives js, A.b, x y and z.
     */
    private static final Pattern WORD = Pattern.compile("\"([^\"]*)\"|(\\S+)");
    /**
     * One shared Promise that prints its outcome; js passes it to every Promise parameter.
     */
    private static final Promise PRINTED = new Promise() {
        @Override
        public void resolve(Object value) {
            System.out.println("  promise resolved: " + value);
        }

        @Override
        public void reject(String code, String message) {
            System.out.println("  promise rejected: " + code + " " + message);
        }
    };
    private final Application context = RuntimeEnvironment.getApplication();
    private final AppDriver app = new AppDriver();
    /**
     * Index of the next download-manager request not yet fetched; it carries over from one wait
     * line to the next.
     */
    private long downloads;

    private static ReactContext react() {
        return ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost()
                .getReactInstanceManager().getCurrentReactContext();
    }

    /** The words of a line; a word in double quotes may hold spaces. */
    private static List<String> words(String line) {
        List<String> w = new ArrayList<>();
        // A blank line gives an empty list.
        for (Matcher m = WORD.matcher(line); m.find(); ) w.add(m.group(1) != null ? m.group(1) : m.group(2));
        return w;
    }

    /** Calls a native module's method with text arguments, and a Promise where it takes one. */
    private static void js(List<String> w) throws Exception {
        // w.get(1) has the form Module.method, and the module class is looked up in
        // com.ralbefen.rn. A target without a dot fails on target[1], which run prints as an
        // error.
        String[] target = w.get(1).split("\\.");
        Class<?> module = Class.forName("com.ralbefen.rn." + target[0]);
        List<String> texts = w.subList(2, w.size());
        for (java.lang.reflect.Method m : module.getMethods()) {
            Class<?>[] types = m.getParameterTypes();
            // Takes the first public method with that name whose parameter count equals the text
            // arguments plus its Promise parameters; for example, ShareCallback(String, Promise)
            // matches one text argument.
            if (!m.getName().equals(target[1])
                    || types.length != texts.size() + Arrays.stream(types).filter(Promise.class::equals).count()) {
                continue;
            }
            Object[] args = new Object[types.length];
            // t advances only on non-Promise parameters, so the texts fill the other parameters in
            // order.
            for (int i = 0, t = 0; i < types.length; i++) args[i] = types[i] == Promise.class ? PRINTED : texts.get(t++);
            // The module instance is taken from the current React context at the time of the call.
            m.invoke(react().getNativeModule(module.asSubclass(NativeModule.class)), args);
            return;
        }
        throw new IllegalArgumentException("no method " + w.get(1) + " with " + texts.size() + " arguments");
    }

    /** The permission dialog: grants or refuses what the latest request asked. */
    private void permissions(boolean allow) {
        // The newest permission request still waiting for its answer.
        Intent request = app.waiting(r -> PackageManager.ACTION_REQUEST_PERMISSIONS.equals(r.getAction()));
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // The grant or denial is recorded on the application too, so later permission checks agree
        // with the result handed back.
        if (allow) shadowOf(context).grantPermissions(names);
        else shadowOf(context).denyPermissions(names);
        app.answer(request, Activity.RESULT_OK, new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    /** The gallery, camera or crop app: hands back the picture, or writes it where it was asked to. */
    private void pick(File picture) throws Exception {
        // The newest waiting request that is not a permission request.
        Intent request = app.waiting(r -> !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(r.getAction()));
        Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Without EXTRA_OUTPUT, as from a gallery, the file's Uri goes back as data. With it, as
        // from a camera or crop app, the picture is copied to that path and the result carries no
        // data.
        if (output == null) {
            app.answer(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture.getAbsoluteFile())));
            return;
        }
        Files.copy(picture.toPath(), Paths.get(output.getPath()), StandardCopyOption.REPLACE_EXISTING);
        app.answer(request, Activity.RESULT_OK, null);
    }

    /** The XG service delivers a pass-through message; prints the notifications it made. */
    private void push() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Taken before the broadcast, so only the notifications it added are printed.
        List<Notification> before = shadowOf(manager).getAllNotifications();
        context.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE));
        // settle runs what the receivers posted and follows any activities they started.
        app.settle();
        List<Notification> posted = new ArrayList<>(shadowOf(manager).getAllNotifications());
        posted.removeAll(before);
        if (posted.isEmpty()) System.out.println("  no notification");
        for (Notification n : posted) {
            // Prints the class of the component that the notification's content intent opens.
            System.out.println("  notification opens " + shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        }
    }

    /** The download manager: fetches what the app enqueued into its destination, then says so. */
    private void downloads() throws Exception {
        ShadowDownloadManager manager = shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
        // Each new request's URI is read with java.net.URL and copied to its destination.
        // ACTION_DOWNLOAD_COMPLETE then carries the request's index as EXTRA_DOWNLOAD_ID.
        for (; downloads < manager.getRequestCount(); downloads++) {
            ShadowDownloadManager.ShadowRequest request = shadowOf(manager.getRequest(downloads));
            try (InputStream in = new URL(request.getUri().toString()).openStream()) {
                Files.copy(in, Paths.get(request.getDestination().getPath()), StandardCopyOption.REPLACE_EXISTING);
            }
            context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                    .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, downloads));
        }
        app.settle();
    }

    /** The system's media scanner: notes a file that the camera is to write, and hands back its Uri. */
    public static class MediaScanner extends ContentProvider {
        /**
         * Answers every method with a file Uri for the path given in arg, under
         * Intent.EXTRA_STREAM; the other operations do nothing.
         */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            // Returning true lets the provider start.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void run() throws Exception {
        int events = 0;
        PointReadServer server = ServerRule.startServer();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registered under MediaStore.AUTHORITY, so calls the app makes to the media store reach
        // MediaScanner.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        // The speech stand-ins write 128 kbit/s MP3: the player reads its duration off the file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            // The file path is read from the DataSource's dataSource field by reflection.
            File file = new File((String) ReflectionHelpers.getField(source, "dataSource"));
            // Duration in ms is bytes × 8 / 128, since 128 kbit/s is 128 bits per ms; for example,
            // 16000 bytes gives 1000 ms. A missing file gives null.
            return file.isFile() ? new ShadowMediaPlayer.MediaInfo((int) (file.length() * 8 / 128), 0) : null;
        });
        app.start();
        System.out.println(app.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            // Split into at most three parts, so the text of a type line keeps its spaces; "type
            // name a b" gives type, name and "a b".
            String[] w = line.trim().split(" ", 3);
            try {
                switch (w[0]) {
                    case "tap": app.tap(w[1]); break;
                    // type without any text sets the field to empty.
                    case "type": app.type(w[1], w.length > 2 ? w[2] : ""); break;
                    case "back": app.back(); break;
                    // After the wait, any downloads the app enqueued are fetched and reported.
                    case "wait": app.waitMs(Long.parseLong(w[1])); downloads(); break;
                    // js goes through words, so quoted arguments keep their spaces.
                    case "js": js(words(line)); app.settle(); break;
                    case "allow": permissions(true); break;
                    case "deny": permissions(false); break;
                    // Whatever follows "say" on the line is stored in the system property
                    // pointread.spoken.
                    case "say": System.setProperty("pointread.spoken", line.trim().substring(3).trim()); break;
                    case "push": push(); break;
                    case "launch": app.start(); break;
                    case "pick": pick(new File(line.trim().substring(4).trim())); break;
                    case "open": {
                        List<String> words = words(line);
                        Intent intent = new Intent().setClassName(context, words.get(1));
                        for (String extra : words.subList(2, words.size())) {
                            // Each extra word is split at its first '='. A word without '='
                            // throws, and the error is printed.
                            intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
                        }
                        app.launch(intent);
                        break;
                    }
                    case "update":
                        // The server now reports a version one above the build's and serves
                        // target/resources.ap_ as the APK, so the next version check offers an
                        // update.
                        server.backend.versionCode = BuildConfig.VERSION_CODE + 1;
                        server.backend.apkUrl = server.putResource("app.apk", "application/vnd.android.package-archive",
                                Files.readAllBytes(Paths.get("target/resources.ap_")));
                        break;
                    case "quit": return;
                    default: break;
                }
            } catch (Exception e) {
                // A failing line is printed after "!" and the session goes on.
                System.out.println("! " + e);
            }
            System.out.println(app.screen());
            ReactContext react = react();
            // events counts the JavaScript events already printed; when there is no React context,
            // nothing is printed.
            for (; react != null && events < react.getEmittedEvents().size(); events++) {
                System.out.println("  event to JS: " + react.getEmittedEvents().get(events));
            }
            for (android.content.Intent intent : app.outside) System.out.println("  started: " + intent);
            // Cleared so each outside intent is printed only once.
            app.outside.clear();
        }
    }
}
