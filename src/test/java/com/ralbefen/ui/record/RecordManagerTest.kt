/*
 * Drives the React Native bridge's recording handler from MainActivity as JavaScript would: a
 * start, then a stop, then the events sent back on receiveNativeMsg. Each reading is checked
 * through the MP3 file left in App.DIR_IMG, the score, and the upload to the server. The
 * pointread.spoken system property sets the words read. tearDown clears it and tears down the
 * activity so the next test starts fresh. Without granted permissions, the handler asks for them
 * and reports "0" when they are denied.
 */
package com.ralbefen.ui.record

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.ralbefen.application.App
import com.ralbefen.application.MainApplication
import com.ralbefen.net.ProtocolBill
import com.ralbefen.MainActivity
import com.ralbefen.rn.ReactRootViewCacheManager
import com.ralbefen.rn.ReactToNativeModule
import com.zalsalix.cclib.utils.PreferenceUtils
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import server.ServerRule
import server.ServerRule.await
import server.ServerRule.waitFor
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class RecordManagerTest {
    @get:Rule
    val server = ServerRule()

    private lateinit var main: ActivityController<MainActivity>
    private lateinit var activity: Activity
    private lateinit var context: ReactContext
    private lateinit var module: ReactToNativeModule
    /**
     * Granted together in the full test; answered as denied, in this order, in the other.
     */
    private val permissions = arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    @Before
    fun setUp() {
        // The cache of started root views lives in a static map, which outlasts each test's application.
        ReflectionHelpers.setStaticField(ReactRootViewCacheManager::class.java, "rootViewHashMap", HashMap<String, Any>())
        val mobile = "13800000101"
        server.login(mobile)
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = main.get()
        // setup() has started React Native, so the current context exists; the !! fails fast if
        // not.
        context = (activity.application as ReactApplication).reactNativeHost.reactInstanceManager.currentReactContext!!
        module = context.getNativeModule(ReactToNativeModule::class.java)!!
    }

    @After
    fun tearDown() {
        System.clearProperty("pointread.spoken")
        main.pause().stop().destroy()
    }

    /**
     * Keeps only the receiveNativeMsg payloads, in the order they were sent.
     */
    private fun events() = context.emittedEvents.filter { it.key == "receiveNativeMsg" }.map { it.value }

    /**
     * Only non-empty read_ files count, sorted by name; last() is the greatest name, which the
     * tests take as the latest recording.
     */
    private fun recordings() = File(App.DIR_IMG).listFiles { f -> f.name.startsWith("read_") && f.length() > 0 }!!.sortedBy { it.name }

    /** Reads "how are you today" aloud as spoken, and waits for the score event. */
    private fun read(spoken: String): WritableMap {
        System.setProperty("pointread.spoken", spoken)
        val before = events().size
        val count = recordings().size
        // The third argument "1" starts a reading and "0" ends it.
        module.SoundRecordHandler("how are you today", "f1", "1", "2")
        module.SoundRecordHandler("how are you today", "f1", "0", "2")
        // The recorder writes the audio on a thread of its own: give it that time, as a device does.
        val end = System.currentTimeMillis() + 10_000
        // Polls for a new file for up to 10 seconds; if none appears, the event wait below still
        // runs.
        while (recordings().size == count && System.currentTimeMillis() < end) Thread.sleep(5)
        // The score arrives as a WritableMap after the plain string events.
        waitFor { events().drop(before).any { it is WritableMap } }
        val sent = events().drop(before)
        assertEquals("1", sent[0])
        // The engine hands the audio on in pieces: it is scored and uploaded once, at the last.
        assertEquals(1, sent.count { it == "1" })
        // Its MP3 frames (417 bytes, 16 a word) are all written, in order.
        val audio = recordings().last().readBytes()
        // "how are you today" has 4 words, so 4 × 16 × 417 = 26688 bytes; "how are" gives 13344.
        assertEquals(spoken.split(" ").size * 16 * 417, audio.size)
        // Every frame starts at a multiple of 417 with the 0xFF sync byte, so the frames lie back
        // to back.
        assertTrue((audio.indices step 417).all { audio[it] == 0xFF.toByte() })
        return sent.last() as WritableMap
    }

    @Test
    fun aFullReadingScoresAboveAPartialOneAndTheServerKeepsTheRecording() {
        shadowOf(activity.application).grantPermissions(*permissions)
        // Storage must be mounted for the recorder to write its file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)

        val full = read("how are you today")
        val partial = read("how are")
        assertEquals("100", full.getString("score"))
        // Reading two of the four words scores 75 instead of 100.
        assertEquals("75", partial.getString("score"))
        // The key in the score map names the upload; fetched from the server's resource path, it
        // matches the latest local recording byte for byte.
        val stored = URL(server.server().baseUrl + "resource/" + partial.getString("key")).readBytes()
        assertArrayEquals(recordings().last().readBytes(), stored)
    }

    @Test
    fun aDeniedPermissionSendsZero() {
        module.SoundRecordHandler("how are you today", "f1", "1", "2")
        // With no permission granted, the handler's request is an activity started for result,
        // which the test answers as denied.
        val request = shadowOf(activity).nextStartedActivityForResult
        val answer = Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(3) { PackageManager.PERMISSION_DENIED })
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, answer)
        // Denial sends a single "0" and opens the system settings.
        assertEquals(listOf("0"), events())
        assertEquals(android.provider.Settings.ACTION_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }
}
