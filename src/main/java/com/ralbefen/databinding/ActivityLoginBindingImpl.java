/*
 * Implements the login binding. mapBindings finds ten views, and the constructor passes nine of
 * them to the base class by slot. Dirty bits record what changed: setViewModel and the three
 * observable fields set them, and executeBindings takes and clears them under the lock, then
 * updates only the views whose bits are set. Two inverse listeners copy typed text back into
 * phonenum and password, and one shared click listener sends every click to the view model's
 * clickView.
 */
package com.ralbefen.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalsalix.cclog.hook.Hook;
import com.ralbefen.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views that carry only an id take slots 8 and 9, after the bound views in 0 to 7.
        sViewsWithIds.put(R.id.password_text, 8);
        sViewsWithIds.put(R.id.provide_text, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    private OnClickListenerImpl clickViewListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etPhoneTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phonenum.get()
            //         is viewModel.phonenum.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            com.ralbefen.ui.login.viewcontrol.LoginVC viewModel = mViewModel;
            // With no view model or no phonenum, the typed text is dropped. Otherwise set() marks
            // bit 0x2, and in the rebind setText finds the same text and leaves the field alone,
            // so typing doesn't loop.
            if (viewModel != null && viewModel.phonenum != null) {
                viewModel.phonenum.set(callbackArg_0);
            }
        }
    };
    private android.databinding.InverseBindingListener etPwdTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPwd);
            com.ralbefen.ui.login.viewcontrol.LoginVC viewModel = mViewModel;
            // The password field follows the same rule, with bit 0x4.
            if (viewModel != null && viewModel.password != null) {
                viewModel.password.set(callbackArg_0);
            }
        }
    };
    /**
     * -1L marks every bit until invalidateAll in the constructor replaces it with 0x10, the
     * first-bind bit; the bits are listed in the flag mapping at the end.
     */
    private long mDirtyFlags = -1L;
    public ActivityLoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 10 slots, indexed by the numbers that the layout's tags and
        // sViewsWithIds give each view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed fields: checked, phonenum and password.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        // Clearing the tags removes the binding markers from the views once they are mapped.
        this.deleteView.setTag(null);
        this.etPhone.setTag(null);
        this.etPwd.setTag(null);
        this.ivCheck.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCall.setTag(null);
        this.tvForgetPwd.setTag(null);
        this.tvLogin.setTag(null);
        setRootTag(root);
        // Schedules the first bind; its 0x10 bit is the only one that installs the password text
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: 0x10 alone runs every block of executeBindings, since each
                // mask there contains it.
                mDirtyFlags = 0x10L;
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
            setViewModel((com.ralbefen.ui.login.viewcontrol.LoginVC) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralbefen.ui.login.viewcontrol.LoginVC viewModel) {
        // Stored before the bit is set, so the rebind it schedules reads the new view model.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 are checked, phonenum and password, flags 0x1, 0x2 and 0x4.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId <= 2) {
            synchronized(this) {
                    // fieldId 0 means the field's whole value changed; for example, localFieldId 2
                    // gives 1L << 2 = 0x4, the password bit.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        // Returning false leaves the bits as they are, so no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared in one locked step, so a change that arrives during the pass sets
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelCheckedGet = null;
        java.lang.String viewModelPhonenumGet = null;
        java.lang.String viewModelPasswordGet = null;
        com.ralbefen.ui.login.viewcontrol.LoginVC viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.Boolean> viewModelChecked = null;
        android.databinding.ObservableField<java.lang.String> viewModelPhonenum = null;
        android.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        OnClickListenerImpl viewModelClickViewAndroidViewViewOnClickListener = null;

        // 0x1f covers all five bits, so any change rereads the three fields from the current view
        // model.
        if ((dirtyFlags & 0x1fL) != 0) {
                if (viewModel != null) {
                    // read viewModel.checked, viewModel.phonenum and viewModel.password
                    viewModelChecked = viewModel.checked;
                    viewModelPhonenum = viewModel.phonenum;
                    viewModelPassword = viewModel.password;
                }
                // Registration slots 0 to 2 become the localFieldId that onFieldChange receives;
                // registering null drops the listener on the old field, for example after
                // setViewModel(null).
                updateRegistration(0, viewModelChecked);
                updateRegistration(1, viewModelPhonenum);
                updateRegistration(2, viewModelPassword);

                // A null field leaves its value null, which setText shows as empty and safeUnbox
                // turns into false.
                if (viewModelChecked != null) {
                    viewModelCheckedGet = viewModelChecked.get();
                }
                if (viewModelPhonenum != null) {
                    viewModelPhonenumGet = viewModelPhonenum.get();
                }
                if (viewModelPassword != null) {
                    viewModelPasswordGet = viewModelPassword.get();
                }
                // The click listener depends only on the view model, so it is rebuilt for bits 0x8
                // and 0x10 but not for field changes.
                if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                    // reuse the listener instance across rebinds
                    if (clickViewListener == null) {
                        clickViewListener = new OnClickListenerImpl();
                    }
                    viewModelClickViewAndroidViewViewOnClickListener = clickViewListener.setValue(viewModel);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            // With no view model the listener stays null, which removes the click handlers from
            // all five views.
            this.deleteView.setOnClickListener(viewModelClickViewAndroidViewViewOnClickListener);
            // the view model itself receives the phone field's text changes
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModel, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneTextAttrChanged);
            this.ivCheck.setOnClickListener(viewModelClickViewAndroidViewViewOnClickListener);
            this.tvCall.setOnClickListener(viewModelClickViewAndroidViewViewOnClickListener);
            this.tvForgetPwd.setOnClickListener(viewModelClickViewAndroidViewViewOnClickListener);
            this.tvLogin.setOnClickListener(viewModelClickViewAndroidViewViewOnClickListener);
        }
        // 0x1a is phonenum's 0x2 plus the shared bits 0x8 and 0x10; for example, phonenum.set
        // alone gives 0x2, so this is the only view updated.
        if ((dirtyFlags & 0x1aL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelPhonenumGet);
        }
        // 0x1c is password's 0x4 with the same shared bits.
        if ((dirtyFlags & 0x1cL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPwd, viewModelPasswordGet);
        }
        // First bind only: the watcher needs no view model, since its listener reads mViewModel
        // when the text changes.
        if ((dirtyFlags & 0x10L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPwd, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPwdTextAttrChanged);
        }
        // 0x19 is checked's 0x1 with the shared bits; a null checked value reaches changeCheck as
        // false.
        if ((dirtyFlags & 0x19L) != 0) {
            // viewModel.changeCheck(ivCheck, checked)
            com.ralbefen.ui.login.viewcontrol.CodeLoginVC.changeCheck(this.ivCheck, ViewDataBinding.safeUnbox(viewModelCheckedGet));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ralbefen.ui.login.viewcontrol.LoginVC value;
        public OnClickListenerImpl setValue(com.ralbefen.ui.login.viewcontrol.LoginVC value) {
            this.value = value;
            // Returning null for a null view model lets the same call clear the click handlers.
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
        flag 0 (0x1L): viewModel.checked
        flag 1 (0x2L): viewModel.phonenum
        flag 2 (0x4L): viewModel.password
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
