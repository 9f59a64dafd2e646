/*
 * Data-binding activity base that obtains a view model, binds it to the layout and relays its UI
 * events to activity actions. onCreate runs a fixed order: bind and set up the view model, read
 * parameters, observe UI-change events, load data, observe view state, then register the view
 * model's bus. Each LiveData observer maps one event to showDialog, dismissDialog, starting an
 * activity, starting a container activity, finish or onBackPressed. onDestroy reverses the setup,
 * and viewModel is null afterwards.
 */
package com.zalsalix.cclib.base;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.zalsalix.cclib.base.imp.IBaseActivity;
import com.zalsalix.cclib.factory.AppCompatActivityExtKt;
import com.zalsalix.cclib.utils.ToastUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

@Deprecated
public abstract class BaseMvvmActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends RxAppCompatActivity implements IBaseActivity {
    protected V binding;
    protected VM viewModel;

    public abstract int getLayoutId();

    protected abstract Class<VM> getViewModel();

    public abstract int initVariableId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model and binding must exist before the later steps, which all call through
        // viewModel.
        initViewDataBinding(savedInstanceState);
        initParam();
        registorUIChangeLiveDataCallBack();
        initData();
        initViewObservable();
        // The bus is registered last, after the observers and data setup are in place.
        this.viewModel.registerRxBus();
    }

    private void initViewDataBinding(Bundle savedInstanceState) {
        this.viewModel = initViewModel();
        if (this.viewModel == null) {
            // Fall back to the second generic type argument of the subclass, or BaseViewModel
            Type type = getClass().getGenericSuperclass();
            // For a subclass declared as extends BaseMvvmActivity<ActivityMainBinding,
            // MainViewModel>, index 1 yields MainViewModel.class.
            this.viewModel = (VM) createViewModel(this, (Class) (type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[1] : BaseViewModel.class));
        }
        // The layout's binding class must match V, or this cast fails.
        this.binding = (V) DataBindingUtil.setContentView(this, getLayoutId());
        // initVariableId names the layout variable that receives the view model, for example
        // BR.viewModel, which is 1.
        this.binding.setVariable(initVariableId(), this.viewModel);
        // Adding the view model as a lifecycle observer lets it receive the activity's lifecycle
        // events until onDestroy removes it.
        getLifecycle().addObserver(this.viewModel);
        this.viewModel.injectLifecycleProvider(this);
    }

    /**
     * Rebinds the same view model to the layout; after onDestroy viewModel is null, so nothing
     * happens.
     */
    public void refreshLayout() {
        if (this.viewModel != null) {
            this.binding.setVariable(initVariableId(), this.viewModel);
        }
    }

    /**
     * The observers are tied to this activity, so LiveData delivers events only while it is
     * started and drops them when it is destroyed.
     */
    private void registorUIChangeLiveDataCallBack() {
        this.viewModel.getUC().getShowDialogEvent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                BaseMvvmActivity.this.showDialog();
            }
        });
        this.viewModel.getUC().getDismissDialogEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                BaseMvvmActivity.this.dismissDialog();
            }
        });
        this.viewModel.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(@Nullable Map<String, Object> params) {
                // The map carries the target class and an optional bundle under the ParameterField
                // keys.
                Class<?> clz = (Class) params.get(BaseViewModel.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
                BaseMvvmActivity.this.startActivity(clz, bundle);
            }
        });
        this.viewModel.getUC().getStartContainerActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(@Nullable Map<String, Object> params) {
                // The container target arrives as a fragment class's canonical name rather than a
                // Class object.
                String canonicalName = (String) params.get(BaseViewModel.ParameterField.CANONICAL_NAME);
                Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
                BaseMvvmActivity.this.startContainerActivity(canonicalName, bundle);
            }
        });
        this.viewModel.getUC().getFinishEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                BaseMvvmActivity.this.finish();
            }
        });
        this.viewModel.getUC().getOnBackPressedEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                BaseMvvmActivity.this.onBackPressed();
            }
        });
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startContainerActivity(String canonicalName) {
        startContainerActivity(canonicalName, null);
    }

    /**
     * The name is stored under the "fragment" extra, and the bundle under "bundle" only when it is
     * not null.
     */
    public void startContainerActivity(String canonicalName, Bundle bundle) {
        Intent intent = new Intent(this, ContainerActivity.class);
        intent.putExtra("fragment", canonicalName);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
    }

    /**
     * Tried first; a null result makes initViewDataBinding fall back to createViewModel.
     */
    public VM initViewModel() {
        return (VM) AppCompatActivityExtKt.obtainViewModel(this, getViewModel());
    }

    /**
     * ViewModelProviders scopes the instance to the activity, returning the existing instance of
     * cls if one is already held.
     */
    public <T extends ViewModel> T createViewModel(FragmentActivity activity, Class<T> cls) {
        return ViewModelProviders.of(activity).get(cls);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The observer is removed and the bus released before the field is cleared, since both
        // calls need the view model.
        getLifecycle().removeObserver(this.viewModel);
        this.viewModel.removeRxBus();
        this.viewModel = null;
        this.binding.unbind();
    }

    public void showMsg(String msg) {
        ToastUtils.show(this, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public abstract void initParam();

    @Override
    public abstract void initViewObservable();

    /**
     * Empty by default; subclasses override this and dismissDialog to react to the dialog events.
     */
    public void showDialog() {
    }

    public void dismissDialog() {
    }
}
