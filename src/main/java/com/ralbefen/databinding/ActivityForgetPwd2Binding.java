/*
 * Declares the binding type for the activity_forget_pwd_2 layout. It holds final references to
 * eight of the layout's views and a bindable ForgetPwd2VC view model. Its static inflate and bind
 * factories all hand R.layout.activity_forget_pwd_2 to ViewDataBinding, and the overloads without
 * a component fill in DataBindingUtil's default one. A concrete subclass must implement
 * setViewModel and pass the views into the constructor.
 */
package com.ralbefen.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbefen.R;
import com.ralbefen.ui.login.viewcontrol.ForgetPwd2VC;

public abstract class ActivityForgetPwd2Binding extends ViewDataBinding {
  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwd1;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final RelativeLayout settingText;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final ImageView tvCall;

  @NonNull
  public final ImageView tvConfirm;

  @NonNull
  public final TextView tvErrorText;

  /**
   * Bound view model; getViewModel returns it as is, and it may be null because the field starts
   * out null.
   */
  @Bindable
  protected ForgetPwd2VC mViewModel;

  /**
   * Stores the views in parameter order. _localFieldCount tells ViewDataBinding how many
   * observable fields the subclass registers.
   */
  protected ActivityForgetPwd2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPwd, EditText etPwd1, ImageView ivLeft, RelativeLayout settingText,
      ImageView titleImage, ImageView tvCall, ImageView tvConfirm, TextView tvErrorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPwd = etPwd;
    this.etPwd1 = etPwd1;
    this.ivLeft = ivLeft;
    this.settingText = settingText;
    this.titleImage = titleImage;
    this.tvCall = tvCall;
    this.tvConfirm = tvConfirm;
    this.tvErrorText = tvErrorText;
  }

  /**
   * Each concrete subclass must implement this. getViewModel only reads mViewModel, so an
   * implementation must store the model there for it to be returned.
   */
  public abstract void setViewModel(@Nullable ForgetPwd2VC viewModel);

  @Nullable
  public ForgetPwd2VC getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityForgetPwd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; when attachToRoot is true, the inflated layout is added
    // to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPwd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Same as the overload above, but with the caller's component instead of the default one.
    return (ActivityForgetPwd2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_forget_pwd_2, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityForgetPwd2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPwd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the inflated views are not attached to any container.
    return (ActivityForgetPwd2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_forget_pwd_2, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from activity_forget_pwd_2 rather than creating new views.
   */
  public static ActivityForgetPwd2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetPwd2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityForgetPwd2Binding)bind(bindingComponent, view, R.layout.activity_forget_pwd_2);
  }
}
