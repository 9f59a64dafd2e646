/*
 * Exercises the logging library end to end under Robolectric: events and page-time rows are stored
 * through CivaDataDao and sent to the local collection server, whose received bodies
 * DataCollect.RECEIVED keeps per endpoint. setUp empties both tables on the io thread, and every
 * DAO read goes through onIo, so it runs after the stores and sends already queued. The tests
 * expect three things: the fifth stored event sends all five and empties the table; unregistering
 * sends the recorded page with the user id and clears the id; and the crash URL follows the dev
 * model.
 */
package com.zalsalix.cclog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalsalix.cclog.common.Api;
import com.zalsalix.cclog.common.IoThreadKt;
import com.zalsalix.cclog.datalog.db.CivaDataBase;
import com.zalsalix.cclog.datalog.db.CivaDataDao;
import com.zalsalix.cclog.hook.Hook;
import com.zalsalix.cclog.util.Utils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import server.DataCollect;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class CcLogTest {
    @Rule
    public ServerRule server = new ServerRule();

    private Application app;
    private CivaDataDao dao;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        dao = CivaDataBase.Companion.getCivaDatabase(app).civaDao();
        onIo(() -> {
            // Each clear is given the rows just read, so everything an earlier test left in the
            // shared database is removed.
            dao.clearEventData(dao.getEventDataList());
            dao.clearPageOnlineData(dao.getPageOnlineData());
            return null;
        });
    }

    /**
     * Runs on the io thread after what is queued there (the stores and their sends).
     */
    public static <T> T onIo(Callable<T> callable) throws Exception {
        // The FutureTask brings the result or the thrown exception back to the test thread. get
        // gives up after 10 seconds with a TimeoutException, and a failing callable surfaces as an
        // ExecutionException.
        FutureTask<T> task = new FutureTask<>(callable);
        IoThreadKt.ioThread(() -> {
            task.run();
            return Unit.INSTANCE;
        });
        return task.get(10, TimeUnit.SECONDS);
    }

    static JsonObject lastReceived(String endpoint) {
        // The newest body for the endpoint; with none received yet, this throws rather than
        // returning null.
        List<JsonObject> bodies = DataCollect.RECEIVED.get(endpoint);
        return bodies.get(bodies.size() - 1);
    }

    @Test
    public void fiveStoredEventsReachCollectUserEventAndLeaveTheTable() throws Exception {
        CcLog.INSTANCE.registerUserId(app, "u-events");
        // Four stored events stay in the table; the assertion below shows nothing is sent before
        // the fifth.
        for (int i = 0; i < 4; i++) {
            CcLog.INSTANCE.stroeEvent("event_" + i);
        }
        assertEquals(4, (int) onIo(() -> dao.getEventDataList().size()));

        CcLog.INSTANCE.stroeEvent("event_4", "{\"book\":1}");

        assertTrue(onIo(dao::getEventDataList).isEmpty());
        JsonObject body = lastReceived("collectUserEvent");
        assertEquals("u-events", body.get("userId").getAsString());
        JsonArray events = body.getAsJsonArray("userEvents");
        assertEquals(5, events.size());
        assertEquals("event_4", events.get(4).getAsJsonObject().get("eventId").getAsString());
        assertEquals("{\"book\":1}", events.get(4).getAsJsonObject().get("eventValue").getAsString());
    }

    @Test
    public void unRegisterUserIdSendsThePageRowsWithTheUserId() throws Exception {
        // A plain Activity, so the page id sent is its class name, android.app.Activity.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        CcLog.INSTANCE.registerUserId(page, "u-pages");
        Hook.getInstance().activityStart(page);
        Hook.getInstance().activityStop(page);

        CcLog.INSTANCE.unRegisterUserId(page);

        assertTrue(onIo(dao::getPageOnlineData).isEmpty());
        JsonObject body = lastReceived("collectUserPage");
        assertEquals("u-pages", body.get("userId").getAsString());
        JsonArray pages = body.getAsJsonArray("userPages");
        assertEquals(1, pages.size());
        assertEquals("android.app.Activity", pages.get(0).getAsJsonObject().get("pageId").getAsString());
        assertEquals("", Utils.INSTANCE.getUserId(app));
    }

    @Test
    public void theReportUrlsFollowTheDevModelSet() {
        String model = Api.INSTANCE.getDevModel();
        // The dev model is shared state of the Api object, so the finally block restores it for
        // the tests that follow.
        try {
            Api.INSTANCE.setDevModel(Api.PRE_RELEASE);
            // Same host as the URLs that Api builds on each call.
            assertEquals(Api.INSTANCE.USER_EVENT().replace("collectUserEvent", "androidLogCollection.do"),
                    Api.INSTANCE.getCRASHREPORTURL());
        } finally {
            Api.INSTANCE.setDevModel(model);
        }
    }
}
