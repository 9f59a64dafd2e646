/*
 * Wires PwdSettingActivity's views and clicks. Each id is looked up in the source view, cast to
 * the field's type and assigned. The back icon, get-code control and complete button get
 * debouncing listeners that all forward to onViewClicked. Those three views are kept so unbind can
 * null the activity's fields, remove the listeners and release the binding once.
 */
package com.ralbefen.ui.mvc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarovik.pointread.R;

public class PwdSettingActivity_ViewBinding implements Unbinder {
  private PwdSettingActivity target;

  /**
   * Each of the three view fields keeps one clickable view (back icon, get-code control, complete
   * button) only so unbind can remove its listener.
   */
  private View view2131296504;

  private View view2131296331;

  private View view2131296332;

  @UiThread
  public PwdSettingActivity_ViewBinding(PwdSettingActivity target) {
    // With no explicit source, views are looked up in the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PwdSettingActivity_ViewBinding(final PwdSettingActivity target, View source) {
    this.target = target;

    View view;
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
    // The id editUserNewPwd is cast to a plain TextView to match the field's declared type; a view
    // of an unrelated type fails the cast check with this description.
    target.textUserPhone = Utils.findRequiredViewAsType(source, com.ralbefen.R.id.editUserNewPwd, "field 'textUserPhone'", TextView.class);
    target.editCheckCode = Utils.findRequiredViewAsType(source, com.ralbefen.R.id.editv_pwd_check_code, "field 'editCheckCode'", EditText.class);
    view = Utils.findRequiredView(source, com.ralbefen.R.id.btn_pwd_get_check_code, "field 'btnGetCheckCode' and method 'onViewClicked'");
    // The get-code control is cast to TextView, not Button, so the layout may use any TextView
    // subclass for it.
    target.btnGetCheckCode = Utils.castView(view, com.ralbefen.R.id.btn_pwd_get_check_code, "field 'btnGetCheckCode'", TextView.class);
    view2131296331 = view;
    // All three listeners call the same onViewClicked, which chooses the action from the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ralbefen.R.id.btn_pwd_setting_complete, "field 'btnComplete' and method 'onViewClicked'");
    target.btnComplete = Utils.castView(view, com.ralbefen.R.id.btn_pwd_setting_complete, "field 'btnComplete'", Button.class);
    view2131296332 = view;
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
    PwdSettingActivity target = this.target;
    // The target reference is cleared before anything else, so a second call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.textTopTitle = null;
    target.textUserPhone = null;
    target.editCheckCode = null;
    target.btnGetCheckCode = null;
    target.btnComplete = null;

    // Listeners are removed because each anonymous listener holds the activity through the
    // captured target.
    view2131296504.setOnClickListener(null);
    view2131296504 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131296332.setOnClickListener(null);
    view2131296332 = null;
  }
}
