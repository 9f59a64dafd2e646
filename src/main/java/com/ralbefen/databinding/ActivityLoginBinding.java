/*
 * Declares the login layout's views as final fields and the LoginVC variable as a @Bindable field.
 * The constructor takes the views in a fixed order and stores each one once. setViewModel is left
 * to the subclass, which alone knows which dirty bits to set before it schedules a rebind.
 */
package com.ralbefen.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbefen.ui.login.viewcontrol.LoginVC;

/**
 * Abstract binding for R.layout.activity_login with a LoginVC view model; the concrete subclass
 * supplies the views and the change tracking.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout deleteView;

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
  public final ImageView tvCall;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final ImageView tvLogin;

  @Bindable
  protected LoginVC mViewModel;

  /**
   * Views arrive by position, so this parameter order must match the subclass call exactly.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout deleteView, EditText etPhone, EditText etPwd, ImageView ivCheck,
      TextView passwordText, TextView provideText, ImageView tvCall, TextView tvForgetPwd,
      ImageView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteView = deleteView;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.ivCheck = ivCheck;
    this.passwordText = passwordText;
    this.provideText = provideText;
    this.tvCall = tvCall;
    this.tvForgetPwd = tvForgetPwd;
    this.tvLogin = tvLogin;
  }

  /**
   * Null is accepted; it clears the view model, so the bound views get null values and lose their
   * click handlers.
   */
  public abstract void setViewModel(@Nullable LoginVC viewModel);
}
