/*
 * Wires PersonalInfoActivity's annotated fields to views found under a source view, and routes
 * clicks on four of them to onViewClicked. The single-argument constructor uses the activity's
 * window decor view as that source. Each lookup fails with an exception if its id is absent or the
 * view has the wrong type. The clickable views are kept in fields so that unbind, which may run
 * only once, can detach their listeners and clear every field.
 */
package com.ralbefen.ui.mvc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarovik.pointread.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private PersonalInfoActivity target;

  /**
   * The four clickable views are kept only so that unbind can remove their click listeners.
   */
  private View view2131296504;
  private View view2131296688;
  private View view2131296689;
  private View view2131296690;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Lookups search the whole window decor view, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgv_base_title_back_id, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.imgv_base_title_back_id, "field 'imageBack'", ImageView.class);
    view2131296504 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onViewClicked with the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only read are cast to their field type, with no listener attached.
    target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.txtv_base_title_top_title_id, "field 'textTopTitle'", TextView.class);
    target.imageUserIcon = Utils.findRequiredViewAsType(source, com.ralbefen.R.id.circleimgv_info_user_icon, "field 'imageUserIcon'", CircleImageView.class);
    view = Utils.findRequiredView(source, com.ralbefen.R.id.rlayout_user_icon, "field 'rLayoutUserIcon' and method 'onViewClicked'");
    target.rLayoutUserIcon = Utils.castView(view, com.ralbefen.R.id.rlayout_user_icon, "field 'rLayoutUserIcon'", RelativeLayout.class);
    view2131296689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textUserName = Utils.findRequiredViewAsType(source, com.ralbefen.R.id.txtv_user_name, "field 'textUserName'", TextView.class);
    target.textUserSex = Utils.findRequiredViewAsType(source, com.ralbefen.R.id.txtv_user_sex, "field 'textUserSex'", TextView.class);
    view = Utils.findRequiredView(source, com.ralbefen.R.id.rlayout_user_sex, "field 'rLayoutUserSex' and method 'onViewClicked'");
    target.rLayoutUserSex = Utils.castView(view, com.ralbefen.R.id.rlayout_user_sex, "field 'rLayoutUserSex'", RelativeLayout.class);
    view2131296690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textUserBirthday = Utils.findRequiredViewAsType(source, com.ralbefen.R.id.txtv_user_birthday, "field 'textUserBirthday'", TextView.class);
    view = Utils.findRequiredView(source, com.ralbefen.R.id.rlayout_user_birthday, "field 'rLayoutUserBirthday' and method 'onViewClicked'");
    target.rLayoutUserBirthday = Utils.castView(view, com.ralbefen.R.id.rlayout_user_birthday, "field 'rLayoutUserBirthday'", RelativeLayout.class);
    view2131296688 = view;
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
    PersonalInfoActivity target = this.target;
    // A second unbind throws, since target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping views after unbinding.
    target.imageBack = null;
    target.textTopTitle = null;
    target.imageUserIcon = null;
    target.rLayoutUserIcon = null;
    target.textUserName = null;
    target.textUserSex = null;
    target.rLayoutUserSex = null;
    target.textUserBirthday = null;
    target.rLayoutUserBirthday = null;

    // Detaching each listener drops the anonymous listener's reference to the activity.
    view2131296504.setOnClickListener(null);
    view2131296504 = null;
    view2131296689.setOnClickListener(null);
    view2131296689 = null;
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
  }
}
