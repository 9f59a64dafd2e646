/*
 * Runs a minimal BaseActivity under Robolectric, with loading_layout as its child layout, and
 * checks the refresh wrapper that needRefresh returns. In the refreshing state, after the main
 * looper idles, the wrapper, its content and the loading image must all have size. The content's
 * parent must also be the second child of swipeLayout. Other tests check that a grid manager given
 * before setRv reaches the RecyclerView that setIsRecyclerview returns, and that the title shows
 * the left image set on it.
 */
package com.zalsalix.cclib.widget.refresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.ralbefen.R;
import com.zalsalix.cclib.base.BaseActivity;
import com.zalsalix.cclib.widget.CommonTileView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SampleRefreshLayoutTest {

    public static class TitledActivity extends BaseActivity {
        @Override
        protected int initChildView() {
            return R.layout.loading_layout;
        }

        @Override
        protected int initContentView() {
            // 0 is never a valid resource id, so only the child layout names a real layout here.
            return 0;
        }
    }

    @Test
    public void needRefreshLaysOutTheChildLayoutInsideTheRefreshLayout() {
        TitledActivity activity = Robolectric.buildActivity(TitledActivity.class).setup().get();
        SampleRefreshLayout layout = activity.needRefresh();
        layout.setRefresh();
        // Runs what setRefresh and the layout posted to the main looper, so sizes and positions
        // are set before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        View content = layout.getContentView();
        assertTrue(layout.getWidth() > 0);
        assertTrue(content.getWidth() > 0 && content.getHeight() > 0);
        assertTrue(content.findViewById(R.id.img_loading).getWidth() > 0);
        // Refreshing: the header is pulled open above the content, which moves down by its height.
        View header = ((View) content.getParent().getParent()).findViewById(R.id.swipeLayout);
        // The view found as swipeLayout holds the content's parent at index 1, after the header.
        assertEquals(content.getParent(), ((android.view.ViewGroup) header).getChildAt(1));
        assertTrue(((View) content.getParent()).getTop() > 0);
    }

    @Test
    public void aRecyclerViewTakesTheLayoutManagerSet() {
        TitledActivity activity = Robolectric.buildActivity(TitledActivity.class).setup().get();
        SampleRefreshLayout layout = activity.needRefresh();
        GridLayoutManager grid = new GridLayoutManager(activity, 2);
        layout.setRvLayoutManager(grid);
        layout.setRv(new RecyclerView(activity));

        assertSame(grid, ((RecyclerView) layout.setIsRecyclerview(true)).getLayoutManager());
    }

    @Test
    public void theTitleShowsTheLeftImageSet() {
        TitledActivity activity = Robolectric.buildActivity(TitledActivity.class).setup().get();
        CommonTileView title = activity.findViewById(R.id.title_view);

        title.setLeftBackgroundResource(R.drawable.boy);

        ImageView left = title.findViewById(R.id.left_drawable);
        // getCreatedFromResId names the resource the drawable was loaded from, so the check
        // compares ids rather than pixels.
        assertEquals(R.drawable.boy, shadowOf(left.getDrawable()).getCreatedFromResId());
    }
}
