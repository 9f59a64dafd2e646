/*
 * Wires PwdSetting2Activity's views and clicks. The constructor looks up each id in the source
 * view, casts it to the field's type and assigns it. The back icon and complete button get a
 * debouncing listener that forwards to onViewClicked. Those two views are kept in fields so unbind
 * can null the activity's fields, drop the listeners and release the target once.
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

public class PwdSetting2Activity_ViewBinding implements Unbinder {
  private PwdSetting2Activity target;

  /**
   * Holds the back icon view so unbind can detach its click listener; the next field does the same
   * for the complete button.
   */
  private View view2131296504;

  private View view2131296332;

  @UiThread
  public PwdSetting2Activity_ViewBinding(PwdSetting2Activity target) {
    // With no explicit source, views are looked up in the activity window's decor view, so the
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PwdSetting2Activity_ViewBinding(final PwdSetting2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this description if the id is absent, and
    // castView checks the view's type the same way.
    view = Utils.findRequiredView(source, R.id.imgv_base_title_back_id, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.imgv_base_title_back_id, "field 'imageBack'", ImageView.class);
    view2131296504 = view;
    // Both clickable views forward to the single onViewClicked, which dispatches on the view id;
    // the debouncing wrapper suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.txtv_base_title_top_title_id, "field 'textTopTitle'", TextView.class);
    target.editUserNewPwd = Utils.findRequiredViewAsType(source, com.ralbefen.R.id.txtv_pwd_user_phone, "field 'editUserNewPwd'", EditText.class);
    target.editConfirmPwd = Utils.findRequiredViewAsType(source, com.ralbefen.R.id.editv_pwd_check_code, "field 'editConfirmPwd'", EditText.class);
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
    PwdSetting2Activity target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.textTopTitle = null;
    target.editUserNewPwd = null;
    target.editConfirmPwd = null;
    target.btnComplete = null;

    view2131296504.setOnClickListener(null);
    view2131296504 = null;
    view2131296332.setOnClickListener(null);
    view2131296332 = null;
  }
}
