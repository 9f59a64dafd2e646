package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import server.PointReadServer.Call;
import server.PointReadServer.Failure;

/**
 * Stand-in for the data-collection host that cclog reports to (part of {@link PointReadServer}):
 * user events, page times, device info, the legacy data points, crash logs and online times. Each
 * request whose rows all carry their key field is kept, by endpoint, and answered "0000", upon which
 * the app deletes the rows it sent; otherwise it answers 4000 and keeps nothing.
 */
public class DataCollect {
    private static final String PREFIX = "datacollect/v1/";
    /**
     * The request bodies taken, by endpoint name (e.g. "collectUserEvent").
     */
    public static final Map<String, List<JsonObject>> RECEIVED = new ConcurrentHashMap<>();

    static {
        collect("collectUserEvent", "userEvents", "eventId");
        collect("collectUserPage", "userPages", "pageId");
        collect("dataBuryingPoint.do", "content", "eventId");
        collect("androidLogCollection.do", "content", "exception");
        collect("userOnlineTime", "content", "userId");
        collect("userOnlineTimeProd", "content", "userId");
        PointReadServer.register(PREFIX + "collectDeviceInfo", call -> {
            call.required("deviceId");
            return keep("collectDeviceInfo", call);
        });
    }

    private static void collect(String name, String list, String key) {
        PointReadServer.register(PREFIX + name, call -> {
            JsonObject body = call.json();
            if (!body.has(list) || !body.get(list).isJsonArray()) throw new Failure("4000", "缺少参数" + list);
            for (JsonElement row : body.getAsJsonArray(list)) {
                JsonElement value = row.getAsJsonObject().get(key);
                if (value == null || value.getAsString().isEmpty()) throw new Failure("4000", "缺少参数" + key);
            }
            return keep(name, call);
        });
    }

    private static Object keep(String name, Call call) throws Exception {
        RECEIVED.computeIfAbsent(name, k -> new CopyOnWriteArrayList<>()).add(call.json());
        return null;
    }
}
