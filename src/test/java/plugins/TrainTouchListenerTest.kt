/*
 * Tests TrainTouchListener's drag and drop of an answer view with hand-made MotionEvents. The test
 * class subscribes itself to the default EventBus and records each ChangeBottomListEvent and
 * CompleteSentenceEvent as a line of text in posted. setUp lays out a background, a slot and the
 * answer, and builds the listener for slot1 with apple as the true answer. The right answer
 * dropped on the slot is expected to post a list event and then complete the sentence. A drop off
 * the slot, or a wrong answer, posts a second list event instead.
 */
package plugins

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import com.ralbefen.event.ChangeBottomListEvent
import com.ralbefen.event.CompleteSentenceEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TrainTouchListenerTest {
    private val posted = ArrayList<String>()
    private lateinit var answer: View
    private lateinit var listener: TrainTouchListener

    @Subscribe
    fun onChange(event: ChangeBottomListEvent) {
        posted.add("list ${event.answer} ${event.add}")
    }

    @Subscribe
    fun onComplete(event: CompleteSentenceEvent) {
        posted.add("complete ${event.tag}")
    }

    @Before
    fun setUp() {
        EventBus.getDefault().register(this)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val parent = RelativeLayout(activity)
        val background = View(activity)
        val slot = View(activity)
        answer = View(activity)
        parent.addView(background, RelativeLayout.LayoutParams(300, 450))
        // The slot spans y 100 to 300 and x 0 to 200 inside the 300x450 background, so a drop at
        // (100, 200) falls on it and one at (100, 420) falls below it.
        parent.addView(slot, RelativeLayout.LayoutParams(200, 200).apply { topMargin = 100 })
        parent.addView(answer, RelativeLayout.LayoutParams(60, 40))
        activity.setContentView(parent)
        shadowOf(Looper.getMainLooper()).idle()
        listener = TrainTouchListener(activity, answer, slot, background, "slot1")
        listener.setTrueAnswer("apple")
    }

    @After
    fun tearDown() {
        // Unregistering keeps this instance from collecting events posted in later tests.
        EventBus.getDefault().unregister(this)
    }

    /** Holds the answer still for 400 ms, drags it to (x, y) and lets go. */
    private fun drag(x: Float, y: Float) {
        val down = SystemClock.uptimeMillis()
        listener.onTouch(answer, MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 30f, 20f, 0))
        Thread.sleep(400)
        listener.onTouch(answer, MotionEvent.obtain(down, down, MotionEvent.ACTION_MOVE, 31f, 20f, 0))
        listener.onTouch(answer, MotionEvent.obtain(down, down, MotionEvent.ACTION_MOVE, x, y, 0))
        // Advances the paused main looper by 100 ms, running anything posted during the move
        // before the up arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        listener.onTouch(answer, MotionEvent.obtain(down, down, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun onlyTheRightAnswerDroppedOnTheSlotCompletesTheSentence() {
        listener.setAnswer("apple")
        drag(100f, 200f)
        assertEquals(listOf("list apple false", "complete slot1"), posted)

        posted.clear()
        drag(100f, 420f)
        assertEquals(listOf("list apple false", "list apple true"), posted)

        posted.clear()
        listener.setAnswer("pear")
        drag(100f, 200f)
        assertEquals(listOf("list pear false", "list pear true"), posted)
    }
}
