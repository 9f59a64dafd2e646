/*
 * Implements the test-result binding with two dirty bits: 0x1 when the view model is set and 0x2
 * for the first bind. The layout has no observed fields, so the only work in executeBindings is
 * giving ivLeft a shared click listener that forwards to the view model's clickView. waveView is
 * found by its id and is never bound.
 */
package com.ralbefen.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalsalix.cclog.hook.Hook;
import com.ralbefen.R;

public class ActivityTestResultBindingImpl extends ActivityTestResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The wave view has an id but no binding expression, so it gets slot 2, after the root (0)
        // and ivLeft (1).
        sViewsWithIds.put(R.id.wave_view, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    private OnClickListenerImpl clickViewListener;
    private long mDirtyFlags = -1L;
    public ActivityTestResultBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, ivLeft and waveView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityTestResultBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields; only the view model's click handler is bound.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.ralbefen.widgets.WaveView) bindings[2]
            );
        this.ivLeft.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind with 0x2, which alone is enough to set the click handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the only variable id this binding knows; any other id stores nothing and returns
        // false.
        if (1 == variableId) {
            setViewModel((com.ralbefen.ui.login.viewcontrol.TestResultVC) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralbefen.ui.login.viewcontrol.TestResultVC viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks a bit or asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copied and cleared under the lock, so a setViewModel call during the pass sets a bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        com.ralbefen.ui.login.viewcontrol.TestResultVC viewModel = mViewModel;
        OnClickListenerImpl viewModelClickViewAndroidViewViewOnClickListener = null;

        // 0x3 means either bit; for example, setViewModel(null) gives 0x1, no listener is built,
        // and ivLeft loses its handler below.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            if (clickViewListener == null) {
                clickViewListener = new OnClickListenerImpl();
            }
            viewModelClickViewAndroidViewViewOnClickListener = clickViewListener.setValue(viewModel);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivLeft.setOnClickListener(viewModelClickViewAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ralbefen.ui.login.viewcontrol.TestResultVC value;
        public OnClickListenerImpl setValue(com.ralbefen.ui.login.viewcontrol.TestResultVC value) {
            this.value = value;
            // Returns null for a null view model, so setOnClickListener clears the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            Hook.getInstance().hookClick(arg0);
            this.value.clickView(arg0); 
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
