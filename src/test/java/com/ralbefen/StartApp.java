package com.ralbefen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * The app's start for a person (build/start.sh): the replacement server, then the launcher
 * activity, then typed lines: tap ID, type ID TEXT, back, wait MS, show, quit.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() throws Exception {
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
                    case "quit": return;
                    default: break;
                }
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            System.out.println(app.screen());
            for (android.content.Intent intent : app.outside) System.out.println("  started: " + intent);
            app.outside.clear();
        }
    }
}
