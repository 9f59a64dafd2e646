/*
 * Keeps a phone-and-code form in step with a ForgetPwdVC view model in both directions. Edits in
 * etPhone and etCode run inverse listeners that write the text into viewModel.phonenum and
 * viewModel.code. Those observable fields, and setViewModel, set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears the bits under the lock and redoes only what each bit
 * touches: the field text, the clickView and goBack listeners, the etPhone watcher that also feeds
 * the view model, and the static changeGetCode and changeUi calls. The etCode watcher is attached
 * only on the full pass that invalidateAll causes.
 */
package com.ralbefen.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalsalix.cclog.hook.Hook;
import com.ralbefen.R;

public class ActivityForgetPwdBindingImpl extends ActivityForgetPwdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only tv_error_text is found by id (slot 8). It has no binding expression, so the constructor
     * leaves its tag alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_error_text, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    private OnClickListenerImpl clickViewListener;
    /**
     * A separate listener type because ivLeft calls goBack rather than clickView; like
     * clickViewListener, it is reused across rebinds.
     */
    private OnClickListenerImpl1 goBackViewListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etCodeTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies etCode's text into viewModel.code; a null view model or field drops the edit. A
        // successful set raises flag 0x2 through onFieldChange, and the rebind writes the same
        // string back to etCode.
        @Override
        public void onChange() {
            // Inverse of viewModel.code.get()
            //         is viewModel.code.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            // localize variables for thread safety
            // viewModel.code
            android.databinding.ObservableField<java.lang.String> viewModelCode = null;
            // viewModel.code != null
            boolean viewModelCodeJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.ralbefen.ui.login.viewcontrol.ForgetPwdVC viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCode = viewModel.code;

                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {




                    viewModelCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener etPhoneTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same path for etPhone and viewModel.phonenum, raising flag 0x1. That rebind also reruns
        // changeGetCode and changeUi with the new number.
        @Override
        public void onChange() {
            // Inverse of viewModel.phonenum.get()
            //         is viewModel.phonenum.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.ralbefen.ui.login.viewcontrol.ForgetPwdVC viewModel = mViewModel;
            // viewModel.phonenum != null
            boolean viewModelPhonenumJavaLangObjectNull = false;
            // viewModel.phonenum
            android.databinding.ObservableField<java.lang.String> viewModelPhonenum = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhonenum = viewModel.phonenum;

                viewModelPhonenumJavaLangObjectNull = (viewModelPhonenum) != (null);
                if (viewModelPhonenumJavaLangObjectNull) {




                    viewModelPhonenum.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with all bits set, so bindings count as pending until the constructor's invalidateAll
     * sets 0x8.
     */
    private long mDirtyFlags = -1L;
    public ActivityForgetPwdBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root, 1 to 7 are tagged bound views, and 8 is tv_error_text from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityForgetPwdBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable fields: phonenum at local id 0 and code at local id 1, as used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        // Clears the tags mapBindings used to locate the bound views; tvErrorText was found by id
        // and keeps its tag.
        this.deleteView.setTag(null);
        this.etCode.setTag(null);
        this.etPhone.setTag(null);
        this.ivLeft.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCall.setTag(null);
        this.tvGetCode.setTag(null);
        this.tvNext.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask in executeBindings, so this one bit forces a full rebind,
                // including the etCode watcher.
                mDirtyFlags = 0x8L;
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
        // Only variable id 1, the view model, is accepted; anything else returns false.
        if (1 == variableId) {
            setViewModel((com.ralbefen.ui.login.viewcontrol.ForgetPwdVC) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralbefen.ui.login.viewcontrol.ForgetPwdVC viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x4 matches every branch except the 0x8-only one. The texts, listeners, etPhone
            // watcher and both static UI calls are redone, but the etCode watcher is kept.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is phonenum and 1 is code, matching the updateRegistration calls; other ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhonenum((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhonenum(android.databinding.ObservableField<java.lang.String> ViewModelPhonenum, int fieldId) {
        // Only field id 0, sent when an ObservableField's value is set, marks phonenum dirty
        // (0x1).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(android.databinding.ObservableField<java.lang.String> ViewModelCode, int fieldId) {
        // Same for code, with flag 0x2.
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
            // Taking and clearing the flags under the lock means edits that arrive during this
            // pass set new bits and get their own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhonenumGet = null;
        java.lang.String viewModelCodeGet = null;
        com.ralbefen.ui.login.viewcontrol.ForgetPwdVC viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelPhonenum = null;
        android.databinding.ObservableField<java.lang.String> viewModelCode = null;
        OnClickListenerImpl viewModelClickViewAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelGoBackAndroidViewViewOnClickListener = null;

        // For example, a new view model sets 0x4. Both fields are re-read and re-registered, the
        // listeners are rebuilt, and the 0xc, 0xe, 0xd and 0xf branches run, while the 0x8-only
        // etCode watcher branch is skipped.
        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.phonenum
                    viewModelPhonenum = viewModel.phonenum;
                    // read viewModel.code
                    viewModelCode = viewModel.code;
                }
                // Registering a null field drops the listener on an earlier view model's field, so
                // that field can no longer raise flags here.
                updateRegistration(0, viewModelPhonenum);
                updateRegistration(1, viewModelCode);


                if (viewModelPhonenum != null) {
                    // read viewModel.phonenum.get()
                    viewModelPhonenumGet = viewModelPhonenum.get();
                }
                if (viewModelCode != null) {
                    // read viewModel.code.get()
                    viewModelCodeGet = viewModelCode.get();
                }
                // Without a view model both listener locals stay null, so every click listener set
                // below is cleared.
                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    // reuse the listener instances across rebinds
                    if (clickViewListener == null) {
                        clickViewListener = new OnClickListenerImpl();
                    }
                    viewModelClickViewAndroidViewViewOnClickListener = clickViewListener.setValue(viewModel);
                    if (goBackViewListener == null) {
                        goBackViewListener = new OnClickListenerImpl1();
                    }
                    // Both setValue calls get the current non-null view model here, so they return
                    // the reused instances pointed at it.
                    viewModelGoBackAndroidViewViewOnClickListener = goBackViewListener.setValue(viewModel);
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // Four views share the clickView listener and ivLeft gets goBack. The etPhone watcher
            // is redone in this branch because it holds the view model, with
            // etPhoneTextAttrChanged kept as its inverse listener.
            this.deleteView.setOnClickListener(viewModelClickViewAndroidViewViewOnClickListener);
            // the view model itself receives the phone field's text changes
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModel, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneTextAttrChanged);
            this.ivLeft.setOnClickListener(viewModelGoBackAndroidViewViewOnClickListener);
            this.tvCall.setOnClickListener(viewModelClickViewAndroidViewViewOnClickListener);
            this.tvGetCode.setOnClickListener(viewModelClickViewAndroidViewViewOnClickListener);
            this.tvNext.setOnClickListener(viewModelClickViewAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs on 0x2, 0x4 or 0x8; a null string is passed as is when code or the view model
            // is missing.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, viewModelCodeGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The etCode watcher carries only the inverse listener, which reads mViewModel when
            // fired, so installing it once per full invalidation is enough.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Mask 0xd covers phonenum, the view model or a full pass. changeGetCode is a static
            // ForgetPwdVC method given tvGetCode and the number, so it reruns only when the number
            // may have changed.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelPhonenumGet);
                // viewModel.changeGetCode(tvGetCode,phonenum)
                com.ralbefen.ui.login.viewcontrol.ForgetPwdVC.changeGetCode(tvGetCode, viewModelPhonenumGet);
        }
        // Any flag reruns CodeLoginVC's static changeUi with tvNext and both strings. An edit in
        // etCode (0x2) reaches only this branch and the etCode setText branch.
        if ((dirtyFlags & 0xfL) != 0) {

                // viewModel.changeUi(tvNext, phonenum, code)
                com.ralbefen.ui.login.viewcontrol.CodeLoginVC.changeUi(tvNext, viewModelPhonenumGet, viewModelCodeGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ralbefen.ui.login.viewcontrol.ForgetPwdVC value;
        /**
         * Returns null for a null view model so that no listener gets attached.
         */
        public OnClickListenerImpl setValue(com.ralbefen.ui.login.viewcontrol.ForgetPwdVC value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            Hook.getInstance().hookClick(arg0);
            // Hook's hookClick sees the view before clickView does; deleteView, tvCall, tvGetCode
            // and tvNext all share this instance.
            this.value.clickView(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ralbefen.ui.login.viewcontrol.ForgetPwdVC value;
        public OnClickListenerImpl1 setValue(com.ralbefen.ui.login.viewcontrol.ForgetPwdVC value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            Hook.getInstance().hookClick(arg0);
            // Same order for ivLeft: hookClick first, then goBack.
            this.value.goBack(arg0); 
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.phonenum
        flag 1 (0x2L): viewModel.code
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
