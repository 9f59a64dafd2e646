/*
 * Declares the binding type for the activity_code_login layout. It holds final references to
 * sixteen of the layout's views, a bindable CodeLoginVC view model, and static factories that
 * either inflate the layout or wrap a view that already shows it. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_code_login. The overloads without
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
import com.ralbefen.ui.login.viewcontrol.CodeLoginVC;

public abstract class ActivityCodeLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView barShow;

  @NonNull
  public final RelativeLayout deleteView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView passwordText;

  @NonNull
  public final TextView provideText;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final ImageView titleImagePwd;

  @NonNull
  public final ImageView tvCall;

  @NonNull
  public final TextView tvErrorText;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final ImageView tvLogin;

  @NonNull
  public final ImageView tvLoginPwd;

  /**
   * Current view model, read back unchanged by getViewModel; it stays null until a subclass stores
   * a model here.
   */
  @Bindable
  protected CodeLoginVC mViewModel;

  /**
   * Receives each view already resolved from the layout by the subclass and stores it in parameter
   * order. _localFieldCount is the number of observable fields the subclass tracks, and it is
   * passed on to ViewDataBinding.
   */
  protected ActivityCodeLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView barShow, RelativeLayout deleteView, EditText etCode, EditText etPhone, EditText etPwd,
      ImageView ivCheck, TextView passwordText, TextView provideText, ImageView titleImage,
      ImageView titleImagePwd, ImageView tvCall, TextView tvErrorText, TextView tvForgetPwd,
      TextView tvGetCode, ImageView tvLogin, ImageView tvLoginPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barShow = barShow;
    this.deleteView = deleteView;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.ivCheck = ivCheck;
    this.passwordText = passwordText;
    this.provideText = provideText;
    this.titleImage = titleImage;
    this.titleImagePwd = titleImagePwd;
    this.tvCall = tvCall;
    this.tvErrorText = tvErrorText;
    this.tvForgetPwd = tvForgetPwd;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.tvLoginPwd = tvLoginPwd;
  }

  /**
   * Each concrete subclass decides how a new model is stored and how the views are refreshed.
   * getViewModel only reads mViewModel, so an implementation must store the model there for it to
   * be returned.
   */
  public abstract void setViewModel(@Nullable CodeLoginVC viewModel);

  @Nullable
  public CodeLoginVC getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; when attachToRoot is true, the inflated layout is added to
   * root as a child.
   */
  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above, but with a caller-supplied component instead of the default one.
   */
  @NonNull
  @Deprecated
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityCodeLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_code_login, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates without a parent and without attaching, through the overload that passes null and
   * false.
   */
  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent, the root's layout parameters are not resolved against any container.
    return (ActivityCodeLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_code_login, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from activity_code_login instead of inflating a new one, using
   * the default component.
   */
  public static ActivityCodeLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCodeLoginBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Same as above, with the caller's component handed to ViewDataBinding.bind along with the
    // layout id.
    return (ActivityCodeLoginBinding)bind(bindingComponent, view, R.layout.activity_code_login);
  }
}
