/*
 * Builds an animation that slides a view horizontally from left to right in two seconds while it
 * bobs up and down, with the caller's listener attached to the whole set.
 */
package plugins;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * 火车开动动画
 */
public class TrainRunAnimation {

    /**
     * 获取火车开动动画
     * @param left 起点
     * @param right 终点
     * @param animationListener 监听
     * @return 动画
     */
    public static AnimationSet getTrainAnimation(int left, int right, Animation.AnimationListener animationListener){
        TranslateAnimation translateAnimation1 = new TranslateAnimation(left, right, 0f,0f);
        translateAnimation1.setDuration(2000);
        translateAnimation1.setInterpolator(new LinearInterpolator());
        translateAnimation1.setRepeatCount(0);

        // CycleInterpolator(5) plays the 0 to 5 pixel vertical shift as five sine cycles within
        // the same two seconds, giving a bounce.
        TranslateAnimation translateAnimation2 = new TranslateAnimation(0f,0f, 0F, 5F);
        translateAnimation2.setDuration(2000);
        translateAnimation2.setInterpolator(new CycleInterpolator( 5f ));

        // false lets each child keep its own interpolator instead of sharing one set by the
        // AnimationSet.
        AnimationSet transAnim = new AnimationSet( false );
        transAnim.addAnimation( translateAnimation1 );
        transAnim.addAnimation( translateAnimation2 );
        transAnim.setAnimationListener(animationListener);
        return transAnim;
    }

}
