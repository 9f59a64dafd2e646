/*
 * Keeps a two-password form in step with a ForgetPwd2VC view model in both directions. Typing in
 * etPwd or etPwd1 runs an inverse listener that writes the text into viewModel.password2 or
 * viewModel.password1. Those observable fields, and setViewModel, set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears the bits under the lock and redoes only what
 * each bit affects: the field text, the click listeners, the text watchers, and the static
 * changeUi and textUi calls that get tvConfirm and tvErrorText with both strings. The text
 * watchers are attached only on the full pass that invalidateAll causes.
 */
package com.ralbefen.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalsalix.cclog.hook.Hook;
import com.ralbefen.R;

public class ActivityForgetPwd2BindingImpl extends ActivityForgetPwd2Binding  {

    /**
     * No included sub-layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, mapped to their slots in the bindings
     * array; slots 6 to 8 are filled by id lookup, and the constructor clears no tags on them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_left, 6);
        sViewsWithIds.put(R.id.title_image, 7);
        sViewsWithIds.put(R.id.setting_text, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    private OnClickListenerImpl clickViewListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etPwdTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies etPwd's current text into viewModel.password2. If the view model or that field is
        // null, the edit is dropped and nothing is notified. A successful set reaches
        // onFieldChange with local id 0, and the resulting 0x1 rebind writes the same string back
        // to etPwd.
        @Override
        public void onChange() {
            // Inverse of viewModel.password2.get()
            //         is viewModel.password2.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPwd);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.ralbefen.ui.login.viewcontrol.ForgetPwd2VC viewModel = mViewModel;
            // viewModel.password2
            android.databinding.ObservableField<java.lang.String> viewModelPassword2 = null;
            // viewModel.password2 != null
            boolean viewModelPassword2JavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword2 = viewModel.password2;

                viewModelPassword2JavaLangObjectNull = (viewModelPassword2) != (null);
                if (viewModelPassword2JavaLangObjectNull) {




                    viewModelPassword2.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener etPwd1TextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same path as the etPwd listener, but for etPwd1 and viewModel.password1; a successful
        // set raises flag 0x2.
        @Override
        public void onChange() {
            // Inverse of viewModel.password1.get()
            //         is viewModel.password1.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPwd1);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password1 != null
            boolean viewModelPassword1JavaLangObjectNull = false;
            // viewModel.password1
            android.databinding.ObservableField<java.lang.String> viewModelPassword1 = null;
            // viewModel
            com.ralbefen.ui.login.viewcontrol.ForgetPwd2VC viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword1 = viewModel.password1;

                viewModelPassword1JavaLangObjectNull = (viewModelPassword1) != (null);
                if (viewModelPassword1JavaLangObjectNull) {




                    viewModelPassword1.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bit set of pending changes, with the meanings given in the flag mapping at the end of the
     * class. Starting at -1 (all bits set) makes hasPendingBindings report true until the
     * constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    public ActivityForgetPwd2BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root layout, 1 to 5 are bound views found through their binding
        // tags, and 6 to 8 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityForgetPwd2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding watches: password2 and password1,
        // local ids 0 and 1 in updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags mapBindings used to find the bound views, so the views' ordinary tag is
        // free again.
        this.etPwd.setTag(null);
        this.etPwd1.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCall.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvErrorText.setTag(null);
        // Stores this binding on the root view; invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed. Every mask in executeBindings includes 0x8, so this one bit
                // makes every branch run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unprocessed bit, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the view model, is accepted; any other id returns false so the
        // caller can tell it was not set.
        if (1 == variableId) {
            setViewModel((com.ralbefen.ui.login.viewcontrol.ForgetPwd2VC) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralbefen.ui.login.viewcontrol.ForgetPwd2VC viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Flag 0x4 matches every mask except the 0x8-only one. A new view model therefore
            // refreshes both texts, the click listeners and the changeUi/textUi calls, but the
            // text watchers stay as they were.
            mDirtyFlags |= 0x4L;
        }
        // Notifies property observers of this binding that the viewModel property (id 1) changed,
        // before the rebind request.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the registration made for password2 and 1 the one for password1 in
        // executeBindings; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPassword2((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassword1((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPassword2(android.databinding.ObservableField<java.lang.String> ViewModelPassword2, int fieldId) {
        // Field id 0 is the notification an ObservableField sends when its value is set; other ids
        // are ignored and report no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword1(android.databinding.ObservableField<java.lang.String> ViewModelPassword1, int fieldId) {
        // Same rule as for password2, raising flag 0x2 instead.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives while views are being
            // updated sets fresh bits and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPassword2Get = null;
        java.lang.String viewModelPassword1Get = null;
        com.ralbefen.ui.login.viewcontrol.ForgetPwd2VC viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelPassword2 = null;
        android.databinding.ObservableField<java.lang.String> viewModelPassword1 = null;
        OnClickListenerImpl viewModelClickViewAndroidViewViewOnClickListener = null;

        // Any pending bit re-reads both fields. For example, typing in etPwd sets only 0x1: this
        // block runs, the 0xd branch rewrites etPwd, the 0xe, 0x8 and 0xc branches are skipped,
        // and changeUi/textUi run with both current strings.
        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.password2
                    viewModelPassword2 = viewModel.password2;
                    // read viewModel.password1
                    viewModelPassword1 = viewModel.password1;
                }
                // Registering a null field drops the listener on the previous view model's field,
                // so a stale field can no longer raise flags here.
                updateRegistration(0, viewModelPassword2);
                updateRegistration(1, viewModelPassword1);


                // A null field leaves its string null, and that null is what setText and
                // changeUi/textUi receive.
                if (viewModelPassword2 != null) {
                    // read viewModel.password2.get()
                    viewModelPassword2Get = viewModelPassword2.get();
                }
                if (viewModelPassword1 != null) {
                    // read viewModel.password1.get()
                    viewModelPassword1Get = viewModelPassword1.get();
                }
                // Without a view model the listener local stays null, so the 0xc branch clears the
                // click listeners on tvCall and tvConfirm.
                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    // reuse the listener instance across rebinds
                    if (clickViewListener == null) {
                        clickViewListener = new OnClickListenerImpl();
                    }
                    // setValue returns the shared instance only for a non-null view model, so the
                    // same object is attached again with its target updated.
                    viewModelClickViewAndroidViewViewOnClickListener = clickViewListener.setValue(viewModel);
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPwd, viewModelPassword2Get);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Installed once per full invalidation (0x8). The inverse listeners read mViewModel
            // when they fire, so a later view model change needs no new watcher.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPwd, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPwdTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPwd1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPwd1TextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPwd1, viewModelPassword1Get);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.tvCall.setOnClickListener(viewModelClickViewAndroidViewViewOnClickListener);
            this.tvConfirm.setOnClickListener(viewModelClickViewAndroidViewViewOnClickListener);
        }
        // changeUi and textUi are static ForgetPwd2VC methods; they get the views and both
        // strings, either of which may be null, whenever any flag was set.
        if ((dirtyFlags & 0xfL) != 0) {

                // viewModel.changeUi(tvConfirm, password2, password1)
                com.ralbefen.ui.login.viewcontrol.ForgetPwd2VC.changeUi(tvConfirm, viewModelPassword2Get, viewModelPassword1Get);
                // viewModel.textUi(tvErrorText, password2, password1)
                com.ralbefen.ui.login.viewcontrol.ForgetPwd2VC.textUi(tvErrorText, viewModelPassword2Get, viewModelPassword1Get);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; it is set only through setValue.
         */
        private com.ralbefen.ui.login.viewcontrol.ForgetPwd2VC value;
        /**
         * Returns null for a null view model so that no listener gets attached. executeBindings
         * calls it only with a non-null view model, so value is set whenever this instance is
         * attached.
         */
        public OnClickListenerImpl setValue(com.ralbefen.ui.login.viewcontrol.ForgetPwd2VC value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hook's hookClick receives the clicked view before the view model's clickView; tvCall
            // and tvConfirm share this one instance.
            Hook.getInstance().hookClick(arg0);
            this.value.clickView(arg0); 
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.password2
        flag 1 (0x2L): viewModel.password1
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
