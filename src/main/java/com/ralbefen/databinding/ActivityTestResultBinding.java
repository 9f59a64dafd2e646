/*
 * Declares the result screen's left image and wave view as final fields and TestResultVC as the
 * @Bindable variable. The constructor stores the views in the order given. setViewModel is left to
 * the subclass, which marks the rebind.
 */
package com.ralbefen.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.ralbefen.ui.login.viewcontrol.TestResultVC;
import com.ralbefen.widgets.WaveView;

/**
 * Abstract binding for R.layout.activity_test_result with a TestResultVC view model.
 */
public abstract class ActivityTestResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final WaveView waveView;

  @Bindable
  protected TestResultVC mViewModel;

  protected ActivityTestResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLeft, WaveView waveView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeft = ivLeft;
    this.waveView = waveView;
  }

  /**
   * Null is accepted, and it leaves ivLeft without a click handler.
   */
  public abstract void setViewModel(@Nullable TestResultVC viewModel);
}
