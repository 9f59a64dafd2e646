/*
 * Gives every data-binding screen the same start-up order: register with AppManager, build the
 * ViewControl by reflection, attach it, bind the layout and hand it the ViewControl. The
 * ViewControl's and the subclass's own hooks run after that. onDestroy undoes the bus
 * registration, the binding and the AppManager entry, in that order.
 */
package com.ralbefen.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.zalsalix.cclib.base.AppManager;

/**
 * Base of the data-binding screens: binds the layout from inflaterLayoutId to a new ViewControl
 * of getViewControl's class under getVariableId, then runs initView.
 */
public abstract class BaseActivity<B extends ViewDataBinding, VC extends ViewControl> extends AppCompatActivity {

    protected B binding;
    protected VC viewModel;

    public abstract Class<VC> getViewControl();

    public abstract void initView();

    public abstract int getVariableId();

    public abstract int inflaterLayoutId();

    protected String getName() {
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        try {
            // newInstance needs a public no-argument constructor; a failure is rethrown, so the
            // screen stops with an error instead of running without a view model.
            viewModel = getViewControl().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Attached first, so the ViewControl's onCreate and any bound expression can already reach
        // the activity.
        viewModel.attach(this);
        binding = DataBindingUtil.setContentView(this, inflaterLayoutId());
        binding.setVariable(getVariableId(), viewModel);
        viewModel.onCreate();
        initView();
        // Registered last, after initView, so bus events never arrive before the screen is built.
        viewModel.registerRxBus();
    }

    @Override
    protected void onDestroy() {
        viewModel.removeRxBus();
        binding.unbind();
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    public void showMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
