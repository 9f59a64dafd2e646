/*
 * Binds SysMessageActivity's back button, title, refresh layout and list to the activity's fields.
 * Only the back button gets a debounced click listener, which calls onViewClicked. unbind clears
 * the four fields and that listener and throws if called a second time.
 */
package com.ralbefen.ui.mvc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarovik.pointread.R;

public class SysMessageActivity_ViewBinding implements Unbinder {
  private SysMessageActivity target;

  /**
   * Holds the back button only so unbind can remove its listener.
   */
  private View view2131296504;

  @UiThread
  public SysMessageActivity_ViewBinding(SysMessageActivity target) {
    // Searches the whole window through its decor view, so the content layout must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SysMessageActivity_ViewBinding(final SysMessageActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes findRequiredView throw, and the description string appears in the error
    // message.
    view = Utils.findRequiredView(source, R.id.imgv_base_title_back_id, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.imgv_base_title_back_id, "field 'imageBack'", ImageView.class);
    view2131296504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.txtv_base_title_top_title_id, "field 'textTopTitle'", TextView.class);
    // These views are bound by type only and get no listener from this class.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, com.ralbefen.R.id.swiperefreshlayout_class_message, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recycleViewMessage = Utils.findRequiredViewAsType(source, com.ralbefen.R.id.recycleview_class_message, "field 'recycleViewMessage'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SysMessageActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.textTopTitle = null;
    target.swipeRefreshLayout = null;
    target.recycleViewMessage = null;

    // Detaching the listener drops the anonymous class that holds the activity.
    view2131296504.setOnClickListener(null);
    view2131296504 = null;
  }
}
