/*
 * Drives the app under Robolectric the way a launcher and a person would. A stack of
 * ActivityControllers mirrors the back stack: launch pushes onto it, and settle drains the main
 * looper and then follows what the app did. Activities the app starts are built and pushed if
 * their class begins with "com." or "cn.", and go to outside otherwise. Requests for a result are
 * kept in asked until answer delivers one, and finished activities are popped. Screen reading
 * (find, screen) searches the current activity's popup, then its topmost dialog, then its window.
 * Every public action ends in settle, so the stack stays in step with the app.
 */
package com.ralbefen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as a launcher would under Robolectric: opens the activities the app starts, closes
 * those it finishes, and lets a test or a person tap, type, go back, wait and read the screen.
 */
public class AppDriver {
    /**
     * The top of the deque (peek) is the visible activity; launch pushes and settle pops, so it
     * always matches the last launched, unfinished activity.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** Intents the app started that are not activities of its own (dial, camera, install...). */
    public final List<Intent> outside = new ArrayList<>();
    /** Outside activities started for a result and not yet answered, with the activity that asked. */
    private final Map<Intent, Activity> asked = new LinkedHashMap<>();

    /**
     * The launch intent comes from the package manager, so the start is the launcher activity the
     * manifest declares. The return value is whatever is on top after settling, which may already
     * be a later activity.
     */
    public Activity start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        launch(launch);
        return current();
    }

    public Activity current() {
        // Returns null once the last activity has finished and been popped.
        return stack.isEmpty() ? null : stack.peek().get();
    }

    @SuppressWarnings("unchecked")
    public void launch(Intent intent) {
        // The intent must name a component, because the activity class is loaded by that class
        // name through reflection.
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("not in the build: " + intent.getComponent(), e);
        }
        // The old top is paused before the new activity is set up and stopped after it, in the
        // order a device calls these.
        if (!stack.isEmpty()) stack.peek().pause();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        if (!stack.isEmpty()) stack.peek().stop();
        stack.push(controller);
        // settle may call launch again when the new activity starts another one at once, so
        // launches can nest.
        settle();
    }

    /** Runs what is due on the main thread, then follows the activities started or finished. */
    public void settle() {
        // Capped at 20 rounds, so an app that keeps starting or finishing activities cannot loop
        // forever. Each round handles at most one start or one finish, then idles the looper
        // again.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Requests for a result are drained from the current activity and recorded with that
            // activity, so answer later delivers the result to the one that asked even if another
            // is on top.
            for (ShadowActivity.IntentForResult request; current() != null
                    && (request = shadowOf(current()).getNextStartedActivityForResult()) != null; ) {
                asked.put(request.intent, current());
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                // A component whose class begins with "com." or "cn." counts as the app's own and
                // is launched in place. An intent with no component, such as an implicit action,
                // always goes to outside.
                if (next.getComponent() != null && next.getComponent().getClassName().startsWith("com.")
                        || next.getComponent() != null && next.getComponent().getClassName().startsWith("cn.")) {
                    launch(next);
                } else {
                    outside.add(next);
                }
                // Goes round again, so whatever the newly launched activity posted is idled before
                // anything else is checked.
                continue;
            }
            // Only the top is checked. A finishing top is taken through pause, stop and destroy,
            // and the activity beneath gets restart and resume, as when returning to it on a
            // device.
            if (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (!stack.isEmpty()) stack.peek().restart().resume();
                continue;
            }
            // Nothing was started and nothing finished, so the app is quiet.
            return;
        }
    }

    /** Lets ms pass on the app's clock, giving background work real time to answer. */
    public void waitMs(long ms) {
        // Advances the looper clock in steps of at most 50 ms; for example, 120 ms runs as 50, 50
        // and 20. The short real sleep and the settle after each step let other threads post back
        // and let any started activities be followed.
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(50, ms - t)));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            settle();
        }
    }

    /** Waits up to timeoutMs of real time, idling the main thread, until the condition holds. */
    public boolean waitFor(java.util.function.BooleanSupplier condition, long timeoutMs) {
        // Measures real time, not the looper clock. The condition is checked again after the
        // deadline, so a result that arrived during the last sleep still counts.
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            settle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return condition.getAsBoolean();
    }

    /** The latest outside activity started for a result that matches and waits for its answer. */
    public Intent waiting(Predicate<Intent> which) {
        // Reversed so the most recent matching request is returned when several match.
        List<Intent> requests = new ArrayList<>(asked.keySet());
        Collections.reverse(requests);
        for (Intent request : requests) {
            if (which.test(request)) return request;
        }
        throw new IllegalStateException("no outside activity waits for its answer");
    }

    /** Answers that request as the outside activity would. */
    public void answer(Intent request, int resultCode, Intent data) {
        // Removing the request first means it can be answered only once. The result goes to the
        // activity that asked for it.
        shadowOf(asked.remove(request)).receiveResult(request, resultCode, data);
        settle();
    }

    /** Whether the window of this context belongs to the current activity. */
    private boolean ofCurrent(Context context) {
        // Unwraps ContextWrappers, such as a dialog's themed context, until it reaches an Activity
        // or a context that is not a wrapper. A window built on a wrapper therefore still matches
        // its activity.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context != null && context == current();
    }

    private PopupWindow popup() {
        // Only the latest popup is considered, and only while it is showing and belongs to the
        // current activity.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() && ofCurrent(popup.getContentView().getContext()) ? popup : null;
    }

    private Dialog dialog() {
        // Newest first, so the topmost showing dialog of the current activity is the one chosen.
        List<Dialog> dialogs = new ArrayList<>(ShadowDialog.getShownDialogs());
        Collections.reverse(dialogs);
        for (Dialog dialog : dialogs) {
            if (dialog.isShowing() && ofCurrent(dialog.getContext())) return dialog;
        }
        return null;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        // The order popup, then dialog, then activity decides which view find returns when an id
        // appears in more than one root.
        if (popup() != null) roots.add(popup().getContentView());
        if (dialog() != null) roots.add(dialog().getWindow().getDecorView());
        if (current() != null) roots.add(current().getWindow().getDecorView());
        return roots;
    }

    public View find(String idName) {
        Context app = RuntimeEnvironment.getApplication();
        // The id is looked up in the app's package first and then in "android" for framework ids.
        // A name found in neither leaves id 0, so every root is skipped and the exception prints
        // the screen.
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) id = app.getResources().getIdentifier(idName, "id", "android");
        for (View root : roots()) {
            View v = id == 0 ? null : root.findViewById(id);
            if (v != null) return v;
        }
        throw new IllegalArgumentException("no view " + idName + " on " + screen());
    }

    public void tap(String idName) {
        find(idName).performClick();
        settle();
    }

    public void type(String idName, String text) {
        TextView field = (TextView) find(idName);
        // Focus comes first so the text changes on a focused field, as it does when a person
        // types.
        field.requestFocus();
        field.setText(text);
        settle();
    }

    /** Closes a showing dialog or popup first, as a device does. */
    public void back() {
        // Back goes to a showing dialog, otherwise to a focusable popup, which is dismissed, and
        // only then to the activity.
        if (dialog() != null) dialog().onBackPressed();
        else if (popup() != null && popup().isFocusable()) popup().dismiss();
        else if (current() != null) current().onBackPressed();
        settle();
    }

    /** The current activity, the dialog or popup over it, and the texts of their visible views. */
    public String screen() {
        StringBuilder sb = new StringBuilder(current() == null ? "(none)" : current().getClass().getSimpleName());
        for (View root : roots()) texts(root, sb);
        // The latest toast is listed even if it is no longer on screen.
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) sb.append("\n  toast: ").append(toast);
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        // A view that is not VISIBLE is skipped together with all its children. Empty TextViews
        // are left out, and each text is printed as "entry-name: text".
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String name = "";
            try {
                // getResourceEntryName throws for a positive id that has no resource entry, for
                // instance one from View.generateViewId, so the name stays empty.
                if (v.getId() > 0) name = v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException noName) {
                // a view without a resource id
            }
            sb.append("\n  ").append(name).append(": ").append(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
        }
    }
}
