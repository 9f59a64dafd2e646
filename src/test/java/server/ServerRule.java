/*
 * A single PointReadServer lives in a static field, started by the first startServer call from
 * either the rule or the plugin hook. A java.util.logging handler copies every record of the
 * PointReadServer logger tree into LOG, which lastLogged scans newest first. lastCode reads an SMS
 * code out of LOG, and login chains the code request, that read and the code login. waitFor and
 * await let a test wait on asynchronous Rx work by polling while idling the main looper.
 */
package server;

import android.os.Looper;

import com.ralbefen.application.MainApplication;
import com.ralbefen.net.ProtocolBill;
import com.ralbefen.net.bean.UserBean;
import com.zalsalix.cclib.utils.PreferenceUtils;

import org.junit.rules.ExternalResource;
import org.robolectric.Shadows;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

/**
 * Test helper: starts the replacement server on a free loopback port and points the setting
 * (pointread.server, pointread.serverKey) at it before each test. The app keeps its Retrofit and
 * base URL for the life of its class loader, so there is one server per Robolectric sandbox and
 * every test re-points the setting at it. As a Robolectric plugin (META-INF/services) it does so
 * before each test's application starts, so that no test reaches the hosts the code names; as a
 * rule it reads the server's log.
 */
public class ServerRule extends ExternalResource implements TestEnvironmentLifecyclePlugin {
    /**
     * A static strong reference keeps this logger, and so the handler added to it, alive, since
     * java.util.logging holds loggers only weakly. Per-port child loggers reach the handler
     * through their parent.
     */
    private static final Logger SERVERS = Logger.getLogger("PointReadServer");
    private static final List<LogRecord> LOG = new CopyOnWriteArrayList<>();
    private static PointReadServer server;

    @Override
    protected void before() throws Exception {
        startServer();
    }

    @Override
    public void onSetupApplicationState() {
        try {
            startServer();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * What the rule does before each test, for a caller that is not a rule (e.g. the app's start).
     */
    public static PointReadServer startServer() throws Exception {
        // Only the first call adds the handler and starts the server, so records are never copied
        // twice; later calls only set the properties again.
        if (server == null) {
            SERVERS.addHandler(new Handler() {
                @Override
                public void publish(LogRecord record) {
                    LOG.add(record);
                }

                @Override
                public void flush() {
                }

                @Override
                public void close() {
                }
            });
            server = PointReadServer.start(0);
        }
        System.setProperty("pointread.server", server.getBaseUrl());
        System.setProperty("pointread.serverKey", server.getPublicKey());
        return server;
    }

    public PointReadServer server() {
        return server;
    }

    /**
     * Group 1 of regex in the last line of this server's log that it matches, or null.
     */
    public String lastLogged(String regex) {
        Pattern pattern = Pattern.compile(regex);
        // Records count only from this server's own child logger, which is named after its port.
        String logger = "PointReadServer." + server.getPort();
        for (int i = LOG.size() - 1; i >= 0; i--) {
            // The regex is tried on every record, but group 1 is read only when the logger matches
            // as well; a regex without a group makes group(1) throw.
            Matcher matcher = pattern.matcher(LOG.get(i).getMessage());
            if (logger.equals(LOG.get(i).getLoggerName()) && matcher.find()) return matcher.group(1);
        }
        return null;
    }

    /**
     * The last verification code the server sent to mobile, as its log shows it.
     */
    public String lastCode(String mobile) {
        // For mobile 100, a line ending in "SMS to 100: verification code 123456" gives 123456.
        return lastLogged("SMS to " + mobile + ": verification code (\\d{6})");
    }

    /**
     * Logs mobile in by code and keeps its token and user id as CodeLoginVC stores them.
     */
    public UserBean login(String mobile) throws Exception {
        await(ProtocolBill.getInstance().sendVerificationCodeMiddle("0", "0", mobile)).assertNoErrors();
        UserBean user = await(ProtocolBill.getInstance().codeLogin(mobile, lastCode(mobile))).values().get(0);
        PreferenceUtils.setPrefString(MainApplication.getInstance(), "key_new_student_token", user.getToken());
        PreferenceUtils.setPrefString(MainApplication.getInstance(), "key_new_student_userid", user.getUserId());
        return user;
    }

    /**
     * Runs the main looper until condition holds, for up to 10 seconds.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // A condition that is already true returns at once; otherwise each round sleeps 5 ms and
        // then runs every task due on the main looper, so callbacks posted there can change the
        // condition.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(5);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Subscribes, and runs the main looper until the observable ends.
     */
    public static <T> TestObserver<T> await(Observable<T> observable) throws Exception {
        // test() subscribes at once, so the work starts here; isTerminated turns true after
        // onError or onComplete.
        TestObserver<T> observer = observable.test();
        waitFor(observer::isTerminated);
        return observer;
    }
}
