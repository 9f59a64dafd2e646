/*
 * Binds the settings screen's views to fields of SettingActivity and sends taps on five of them to
 * the activity's single onViewClicked handler. The constructor looks up each view by id under a
 * source view, casts it to the field's type and stores it in the target. Each clickable view is
 * also kept in a private field so that unbind can remove its listener later. unbind clears the
 * target's fields and those listeners, and it may run only once per binding.
 */
package com.ralbefen.ui.mvc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarovik.pointread.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; the other four View fields below
   * serve the same purpose.
   */
  private View view2131296504;

  private View view2131296680;

  private View view2131296859;

  private View view2131296901;

  private View view2131296686;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's window can
    // be found; the content layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source; the description string is
    // only used in that error message.
    view = Utils.findRequiredView(source, R.id.imgv_base_title_back_id, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.imgv_base_title_back_id, "field 'imageBack'", ImageView.class);
    view2131296504 = view;
    // Butter Knife's debouncing listener drops a tap that arrives while an earlier tap is still
    // being handled, so onViewClicked is not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound only as fields get no listener and so need no private reference for unbind.
    target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.txtv_base_title_top_title_id, "field 'textTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.ralbefen.R.id.rlayout_pwd_setting, "field 'rLayoutPwdSetting' and method 'onViewClicked'");
    target.rLayoutPwdSetting = Utils.castView(view, com.ralbefen.R.id.rlayout_pwd_setting, "field 'rLayoutPwdSetting'", RelativeLayout.class);
    view2131296686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ralbefen.R.id.rlayout_clear_cache, "field 'rLayoutClearCache' and method 'onViewClicked'");
    target.rLayoutClearCache = Utils.castView(view, com.ralbefen.R.id.rlayout_clear_cache, "field 'rLayoutClearCache'", RelativeLayout.class);
    view2131296680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textCacheSize = Utils.findRequiredViewAsType(source, com.ralbefen.R.id.txtv_clear_cache_size, "field 'textCacheSize'", TextView.class);
    target.switchBgMusic = Utils.findRequiredViewAsType(source, com.ralbefen.R.id.switch_off_on_bg_music, "field 'switchBgMusic'", Switch.class);
    target.switchPlayVideo = Utils.findRequiredViewAsType(source, com.ralbefen.R.id.switch_off_on_play_video, "field 'switchPlayVideo'", Switch.class);
    view = Utils.findRequiredView(source, com.ralbefen.R.id.user_layout, "field 'mUserLayout' and method 'onViewClicked'");
    target.mUserLayout = Utils.castView(view, com.ralbefen.R.id.user_layout, "field 'mUserLayout'", RelativeLayout.class);
    view2131296901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logout view only gets a listener and no field in the activity, so this private field is
    // the only reference to it.
    view = Utils.findRequiredView(source, com.ralbefen.R.id.tv_logout, "method 'onViewClicked'");
    view2131296859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind finds target already null and throws here rather than touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below so that any later call fails at the guard.
    this.target = null;

    target.imageBack = null;
    target.textTopTitle = null;
    target.rLayoutPwdSetting = null;
    target.rLayoutClearCache = null;
    target.textCacheSize = null;
    target.switchBgMusic = null;
    target.switchPlayVideo = null;
    target.mUserLayout = null;

    // Removing each listener drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    view2131296504.setOnClickListener(null);
    view2131296504 = null;
    view2131296680.setOnClickListener(null);
    view2131296680 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;
    view2131296901.setOnClickListener(null);
    view2131296901 = null;
    view2131296686.setOnClickListener(null);
    view2131296686 = null;
  }
}
