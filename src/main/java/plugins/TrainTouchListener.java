/*
 * A touch listener that lets a view be long-pressed, dragged inside a background area and dropped
 * on a target view. A press held within 10 pixels for over 350 ms vibrates, starts the drag and
 * posts an event taking the answer out of the bottom list; later moves go to a GestureDetector
 * whose scroll and fling callbacks move the view. On release, cancel, second pointer or fling,
 * upControl tests the view against the target: a hit with the correct answer posts a completion
 * event, anything else posts an event returning the answer to the list. isDrag, canLong and time
 * are shared by onTouch and the gesture callbacks.
 */
package plugins;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Vibrator;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.ralbefen.event.ChangeBottomListEvent;
import com.ralbefen.event.CompleteSentenceEvent;
import com.ralbefen.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 火车的Train需要的触摸监听
 */
public class TrainTouchListener implements View.OnTouchListener {

    private GestureDetector mGestureDetector;
    private Context mContext;
    private View view, positionView, backGroundView;
    /**
     * isDrag holds from a recognized long press until the next non-move event; canLong turns false
     * once the finger strays or the drag starts, so the long press fires at most once per gesture.
     */
    private boolean isDrag = false, canLong = true, enable = true;
    private float downX = 0, downY = 0;
    private long time = 0;
    private String answer = "", trueAnswer = "", tag = "";

    public TrainTouchListener(Context context, View view, View positionView, View backGroundView, String tag) {
        this.mContext = context;
        this.view = view;
        this.positionView = positionView;
        this.backGroundView = backGroundView;
        this.tag = tag;

        mGestureDetector = new GestureDetector(context, new MyGestureListener(view));
        // Long presses are timed by hand in onTouch, so the detector's own detection is turned
        // off.
        mGestureDetector.setIsLongpressEnabled(false);
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setTrueAnswer(String trueAnswer) {
        this.trueAnswer = trueAnswer;
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false while disabled leaves the event to other handlers.
        if (!enable) {
            return false;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Only DOWN records the start time and point that MOVE events are measured against.
            time = System.currentTimeMillis();
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

            if (isDrag) {
                // 设置后父View后无法继续获取手势动作(无法获取Move与Up动作)
                // 捕获父类处理事件，事件不再拦截
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // The detector receives only MOVE events, and only while dragging.
                return mGestureDetector.onTouchEvent(event);
            }

            if (canLong) {
                // Moving over 10 pixels on either axis rules out a long press for this gesture;
                // e.g. down at (100,100) then a move to (112,104) clears canLong.
                if (Math.abs(event.getX() - downX) > 10 || Math.abs(event.getY() - downY) > 10) {
                    canLong = false;
                } else if (System.currentTimeMillis() - time > 350) {
                    Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                    //设置震动时间
                    vibrator.vibrate(40);

                    isDrag = true;
                    canLong = false;
                    // Posts the answer with false when the drag starts; upControl posts it with
                    // true when the answer goes back.
                    EventBus.getDefault().post(new ChangeBottomListEvent(answer, false));
                }
            }

        } else {
            // Every action other than DOWN and MOVE ends the gesture; upControl runs only if a
            // drag was active and the action is an up, cancel or second-pointer down.
            if (isDrag && (event.getAction() == MotionEvent.ACTION_POINTER_2_DOWN || event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)) {
                upControl();
            }

            // Reset for the next gesture whether or not a drop happened.
            canLong = true;
            isDrag = false;
            time = 0;
        }
        return true;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    private void upControl() {
        System.out.println("upControl");
        // The view's bounds are parent-relative, while the target's come from its screen position
        // less the status bar height, and the two are compared directly below.
        int left = view.getLeft();
        int top = view.getTop();
        int right = view.getLeft() + view.getWidth();
        int bottom = view.getTop() + view.getHeight();

        int[] screenLocation = new int[2];
        positionView.getLocationOnScreen(screenLocation);
        screenLocation[1] -= StatusBarUtil.getStatusBarHeight(mContext);
        int locationLeft = screenLocation[0];
        int locationTop = screenLocation[1];
        int locationRight = screenLocation[0] + positionView.getWidth();
        int locationBottom = screenLocation[1] + positionView.getHeight();


        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // Negative margins equal to its size move the view fully past its parent's top-left corner
        // before any event is posted.
        layoutParams.leftMargin = -view.getWidth();
        layoutParams.topMargin = -view.getHeight();
        view.setLayoutParams(layoutParams);

        // 松手时落在目标位置内且答案正确则完成句子，否则放回底部列表
        if (bottom >= locationTop && top <= locationBottom && right >= locationLeft && left <= locationRight) {
            // Touching edges count as overlap; e.g. a view bottom of 200 meets a target top of
            // 200.
            if (answer.equals(trueAnswer)) {
                EventBus.getDefault().post(new CompleteSentenceEvent(tag));
                // Returning here makes the completion event the only one posted.
                return;
            }
        }

        EventBus.getDefault().post(new ChangeBottomListEvent(answer, true));
    }


    /**
     * 设置TagView的位置
     *
     * @param view  目标View
     * @param rawX  手指触摸位置X
     * @param rawY  手指触摸位置Y
     */
    private void setTagViewPosition(View view, int rawX, int rawY) {

        // Centers the view on the finger, whose screen y drops the status bar height as in
        // upControl, then clamps it inside the background; for example, with
        // a background of 0 to 300, width 100 and rawX 20, the margin is -30, clamped to 0.
        int leftMargin = rawX - (view.getWidth() / 2);
        int topMargin = rawY - StatusBarUtil.getStatusBarHeight(mContext) - (view.getHeight() / 2);

        // 检查去除左边越界
        if (leftMargin < backGroundView.getLeft()) {
            leftMargin = backGroundView.getLeft();
        }

        // 检查去除右边越界
        if (leftMargin + view.getWidth() > backGroundView.getRight()) {
            leftMargin = backGroundView.getRight() - view.getWidth();
        }

        // 检查去除上边越界
        if (topMargin < backGroundView.getTop()) {
            topMargin = backGroundView.getTop();
        }

        // 检查去除下边越界
        if (topMargin + view.getHeight() > backGroundView.getBottom()) {
            topMargin = backGroundView.getBottom() - view.getHeight();
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.leftMargin = leftMargin;
        layoutParams.topMargin = topMargin;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Gets MOVE events from onTouch during a drag; scroll and fling both move the view to the
     * finger's raw screen point.
     */
    class MyGestureListener implements GestureDetector.OnGestureListener {

        View v;
        int x;

        MyGestureListener(View v) {
            this.v = v;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            setTagViewPosition(view, (int) e2.getRawX(), (int) e2.getRawY());
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            isDrag = true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            setTagViewPosition(view, (int) e2.getRawX(), (int) e2.getRawY());

            // A fling counts as a drop: the view is placed at the fling's end point and checked
            // against the target at once.
            upControl();

            return true;
        }
    }
}
