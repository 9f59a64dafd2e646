/*
 * A CoordinatorLayout behavior that shrinks a ConstraintLayout header as the Toolbar it depends on
 * moves. The first change records the child's height; every change turns the toolbar's Y offset
 * into a ratio of its own height, capped at 1, sets the child's height to the remaining fraction
 * and pins the child at the origin. The same ratio swaps between a large and a small star image,
 * and each star is skipped while its field is null.
 */
package plugins;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class ScrollBehavior extends CoordinatorLayout.Behavior<ConstraintLayout> {

    /**
     * Stays -1 until the first dependent-view change captures the heights, so later shrinking
     * always scales from the original child height.
     */
    private int mPosition = -1;
    private int toolBarHeight;
    private int viewHeight;
    private TextView tv_score;
    private ImageView smallStar, bigStar;

    public ScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, ConstraintLayout child, View dependency) {
        return dependency instanceof Toolbar;

    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, ConstraintLayout child, View dependency) {
        if (mPosition == -1) {
            mPosition = 1;
            toolBarHeight = dependency.getHeight();
            viewHeight = child.getHeight();
        }
        // Example: toolbar height 120 at Y 60 gives 0.5, so a 400-pixel child becomes 200; at Y
        // 180 the ratio 1.5 is capped to 1 and the child height becomes 0.
        float radio = dependency.getY() / dependency.getHeight();
        if (radio >= 1) {
            radio = 1;
        }
        if (bigStar != null) {
            // Above 0.3 the big star hides and the small one shows; at exactly 0.3 the big one
            // still shows.
            if (radio > 0.3) {
                bigStar.setVisibility(View.GONE);
            } else {
                bigStar.setVisibility(View.VISIBLE);
            }
        }
        if (smallStar != null) {
            if (radio > 0.3) {
                smallStar.setVisibility(View.VISIBLE);
            } else {
                smallStar.setVisibility(View.GONE);
            }
        }
        ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = (int) (viewHeight * (1 - radio));
            child.setLayoutParams(layoutParams);
        }
        child.setX(0);
        child.setY(0);
        // Returning true tells CoordinatorLayout the child's size or position changed.
        return true;
    }

}
