package com.ralbefen;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * The app's start for a person (build/start.sh): the replacement server, then the launcher
 * activity, then typed lines: tap ID, type ID TEXT, back, wait MS, quit, and
 * js MODULE.METHOD [ARG...] to call a native module's method with text arguments as the
 * JavaScript side would (e.g. js ReactToNativeModule.SkipToCallback 2). Events sent to JavaScript
 * are printed as they come.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private static ReactContext react() {
        return ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost()
                .getReactInstanceManager().getCurrentReactContext();
    }

    private static void js(String[] w) throws Exception {
        String[] target = w[1].split("\\.");
        Class<?> module = Class.forName("com.ralbefen.rn." + target[0]);
        Object[] args = java.util.Arrays.copyOfRange(w, 2, w.length, Object[].class);
        for (java.lang.reflect.Method m : module.getMethods()) {
            if (m.getName().equals(target[1]) && m.getParameterCount() == args.length) {
                m.invoke(react().getNativeModule(module.asSubclass(NativeModule.class)), args);
                return;
            }
        }
        throw new IllegalArgumentException("no method " + w[1] + " with " + args.length + " arguments");
    }

    @Test
    public void run() throws Exception {
        int events = 0;
        AppDriver app = new AppDriver();
        app.start();
        System.out.println(app.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split(" ", 3);
            try {
                switch (w[0]) {
                    case "tap": app.tap(w[1]); break;
                    case "type": app.type(w[1], w.length > 2 ? w[2] : ""); break;
                    case "back": app.back(); break;
                    case "wait": app.waitMs(Long.parseLong(w[1])); break;
                    case "js": js(line.trim().split(" ")); app.settle(); break;
                    case "quit": return;
                    default: break;
                }
            } catch (Exception e) {
                System.out.println("! " + e);
            }
            System.out.println(app.screen());
            ReactContext react = react();
            for (; react != null && events < react.getEmittedEvents().size(); events++) {
                System.out.println("  event to JS: " + react.getEmittedEvents().get(events));
            }
            for (android.content.Intent intent : app.outside) System.out.println("  started: " + intent);
            app.outside.clear();
        }
    }
}
