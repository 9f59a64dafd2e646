/*
 * Declares the view references and the view model slot for the activity_forget_pwd layout, plus
 * static ways to get a binding for it. The inflate overloads and bind pass that layout id to
 * ViewDataBinding, which creates the concrete binding. A subclass supplies setViewModel, which
 * stores into mViewModel.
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
import android.widget.TextView;

import com.ralbefen.R;
import com.ralbefen.ui.login.viewcontrol.ForgetPwdVC;

public abstract class ActivityForgetPwdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deleteView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView tvCall;

  @NonNull
  public final TextView tvErrorText;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final ImageView tvNext;

  @Bindable
  protected ForgetPwdVC mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass will register; each view argument
   * is stored as given.
   */
  protected ActivityForgetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deleteView, EditText etCode, EditText etPhone, ImageView ivLeft, ImageView tvCall,
      TextView tvErrorText, TextView tvGetCode, ImageView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteView = deleteView;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivLeft = ivLeft;
    this.tvCall = tvCall;
    this.tvErrorText = tvErrorText;
    this.tvGetCode = tvGetCode;
    this.tvNext = tvNext;
  }

  public abstract void setViewModel(@Nullable ForgetPwdVC viewModel);

  @Nullable
  public ForgetPwdVC getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPwdBinding>inflateInternal(inflater, R.layout.activity_forget_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the caller adds the returned root view itself.
    return ViewDataBinding.<ActivityForgetPwdBinding>inflateInternal(inflater, R.layout.activity_forget_pwd, null, false, component);
  }

  public static ActivityForgetPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of an activity_forget_pwd layout, since the result is cast to
    // this type.
    return (ActivityForgetPwdBinding)bind(component, view, R.layout.activity_forget_pwd);
  }
}
