/*
 * Connects a CodeLoginVC view model to the views of the code-login layout in both directions. A
 * change to the model's observable fields checked, phonenum, code or password, a new model, or
 * invalidateAll each sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits, reads only the values they need, and pushes them into the views and into
 * the model's static helper methods. Edits in the three text fields flow back into the same
 * observable fields through InverseBindingListener objects. Clicks on seven views reach the
 * model's clickView through one shared listener.
 */
package com.ralbefen.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalsalix.cclog.hook.Hook;
import com.ralbefen.R;

public class ActivityCodeLoginBindingImpl extends ActivityCodeLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have ids but no bindings to slots 11 to 16 of the bindings array; slots 0 to
     * 10 hold the views this class tags and wires.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_image, 11);
        sViewsWithIds.put(R.id.title_image_pwd, 12);
        sViewsWithIds.put(R.id.tv_error_text, 13);
        sViewsWithIds.put(R.id.password_text, 14);
        sViewsWithIds.put(R.id.bar_show, 15);
        sViewsWithIds.put(R.id.provide_text, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private OnClickListenerImpl mViewModelClickViewAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etCodeandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.code.get()
            //         is viewModel.code.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            // localize variables for thread safety
            // viewModel.code
            android.databinding.ObservableField<java.lang.String> viewModelCode = null;
            // viewModel
            com.ralbefen.ui.login.viewcontrol.CodeLoginVC viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCode = viewModel.code;

                boolean viewModelCodeJavaLangObjectNull = false;
                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {




                    // Setting the field fires onChangeViewModelCode, which sets bit 0x4 and
                    // schedules a rebind that writes the same text back to etCode.
                    // TextViewBindingAdapter.setText leaves a view alone when its text is
                    // unchanged, so the round trip stops there.
                    viewModelCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip for the phone field: its text goes into viewModel.phonenum, which sets dirty
     * bit 0x2.
     */
    private android.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phonenum.get()
            //         is viewModel.phonenum.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // viewModel.phonenum
            android.databinding.ObservableField<java.lang.String> viewModelPhonenum = null;
            // viewModel.phonenum != null
            boolean viewModelPhonenumJavaLangObjectNull = false;
            // viewModel
            com.ralbefen.ui.login.viewcontrol.CodeLoginVC viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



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
     * Same round trip for the password field: its text goes into viewModel.password, which sets
     * dirty bit 0x8.
     */
    private android.databinding.InverseBindingListener etPwdandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPwd);
            // localize variables for thread safety
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel
            com.ralbefen.ui.login.viewcontrol.CodeLoginVC viewModel = mViewModel;
            // viewModel.password
            android.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityCodeLoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves 17 view slots from the root, numbered 0 to 16, before the private constructor
        // casts them to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityCodeLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable fields tracked through updateRegistration, in slots 0
        // to 3: checked, phonenum, code and password.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            );
        // Clears the layout tags on the views handled here; setRootTag then ties the root view to
        // this binding.
        this.deleteView.setTag(null);
        this.etCode.setTag(null);
        this.etPhone.setTag(null);
        this.etPwd.setTag(null);
        this.ivCheck.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCall.setTag(null);
        this.tvForgetPwd.setTag(null);
        this.tvGetCode.setTag(null);
        this.tvLogin.setTag(null);
        this.tvLoginPwd.setTag(null);
        setRootTag(root);
        // Requests the first full bind, which is also the only pass that installs the code and
        // password text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because 0x20 alone stands for everything: every mask
                // tested in executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a change is recorded but not yet applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of viewModel
        if (1 == variableId) {
            setViewModel((com.ralbefen.ui.login.viewcontrol.CodeLoginVC) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralbefen.ui.login.viewcontrol.CodeLoginVC ViewModel) {
        // The model is stored before bit 0x10 is set, so the rebind reads the new one. Null is
        // accepted; the next bind then unregisters the fields and clears the click listeners.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that variable 1, the view model, has changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, and each handler sets one bit: 0
        // checked 0x1, 1 phonenum 0x2, 2 code 0x4, 3 password 0x8. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChecked((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPhonenum((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChecked(android.databinding.ObservableField<java.lang.Boolean> ViewModelChecked, int fieldId) {
        // Only fieldId 0, the whole-object change that ObservableField.set reports, counts here;
        // other ids leave the flags alone and return false. The three handlers below follow the
        // same rule for their own bits.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPhonenum(android.databinding.ObservableField<java.lang.String> ViewModelPhonenum, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCode(android.databinding.ObservableField<java.lang.String> ViewModelCode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPassword(android.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start as null or false on every pass, so a null model or a null field puts
        // null text and false into the views.
        java.lang.String viewModelCodeGet = null;
        boolean viewModelCheckedGet = false;
        java.lang.String viewModelPhonenumGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelChecked = null;
        java.lang.String viewModelPasswordGet = null;
        OnClickListenerImpl viewModelClickViewAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        android.databinding.ObservableField<java.lang.String> viewModelCode = null;
        android.databinding.ObservableField<java.lang.String> viewModelPhonenum = null;
        com.ralbefen.ui.login.viewcontrol.CodeLoginVC viewModel = mViewModel;

        // Bits: 0x1 checked, 0x2 phonenum, 0x4 code, 0x8 password, 0x10 new model, 0x20
        // everything; 0x3f matches any of them.
        if ((dirtyFlags & 0x3fL) != 0) {

                // 0x3b covers every input of changeUi_pwd: checked, phonenum, password, the model,
                // and everything. Password and checked are reread even when only phonenum changed,
                // because the locals start empty on each pass and changeUi_pwd needs all three
                // values.
                if ((dirtyFlags & 0x3bL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.checked
                            viewModelChecked = viewModel.checked;
                            // read viewModel.password
                            viewModelPassword = viewModel.password;
                        }
                        // updateRegistration starts observing the new field in slot 0 or 3 and
                        // stops observing whatever was there before; when given null it only
                        // stops.
                        updateRegistration(0, viewModelChecked);
                        updateRegistration(3, viewModelPassword);

                        java.lang.Boolean viewModelCheckedBoxed = null;
                        if (viewModelChecked != null) {
                            // read viewModel.checked.get()
                            viewModelCheckedBoxed = viewModelChecked.get();
                        }

                        if (viewModelPassword != null) {
                            // read viewModel.password.get()
                            viewModelPasswordGet = viewModelPassword.get();
                        }
                        // safeUnbox turns a null Boolean into false.
                        viewModelCheckedGet = ViewDataBinding.safeUnbox(viewModelCheckedBoxed);
                }

                // Phonenum is read on every pass that has any bit set, because four of the outputs
                // below use it.
                if (viewModel != null) {
                    // read viewModel.phonenum
                    viewModelPhonenum = viewModel.phonenum;
                }
                updateRegistration(1, viewModelPhonenum);

                if (viewModelPhonenum != null) {
                    // read viewModel.phonenum.get()
                    viewModelPhonenumGet = viewModelPhonenum.get();
                }
                // Only a new model or a full invalidate rebuilds the click listener.
                if ((dirtyFlags & 0x30L) != 0) {

                        if (viewModel != null) {
                            // read viewModel::clickView
                            viewModelClickViewAndroidViewViewOnClickListener = (((mViewModelClickViewAndroidViewViewOnClickListener == null) ? (mViewModelClickViewAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelClickViewAndroidViewViewOnClickListener).setValue(viewModel));
                        }
                }
                // 0x36 covers code, which etCode's text and changeUi need, plus phonenum, which
                // changeUi also reads. Example: a code edit alone sets 0x4. That runs this block,
                // the etCode text at 0x34 and changeUi at 0x36, and skips the checked, password
                // and listener blocks.
                if ((dirtyFlags & 0x36L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.code
                            viewModelCode = viewModel.code;
                        }
                        updateRegistration(2, viewModelCode);

                        if (viewModelCode != null) {
                            // read viewModel.code.get()
                            viewModelCodeGet = viewModelCode.get();
                        }
                }
        }
        // Click listeners and the phone watcher are rebound only when the model itself changes.
        // The phone watcher also carries etPhoneandroidTextAttrChanged, so phone edits still reach
        // phonenum.
        if ((dirtyFlags & 0x30L) != 0) {

            this.deleteView.setOnClickListener(viewModelClickViewAndroidViewViewOnClickListener);
            // the view model itself listens to text changes of the phone field
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, viewModel, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, this.etPhoneandroidTextAttrChanged);
            this.ivCheck.setOnClickListener(viewModelClickViewAndroidViewViewOnClickListener);
            this.tvCall.setOnClickListener(viewModelClickViewAndroidViewViewOnClickListener);
            this.tvForgetPwd.setOnClickListener(viewModelClickViewAndroidViewViewOnClickListener);
            this.tvGetCode.setOnClickListener(viewModelClickViewAndroidViewViewOnClickListener);
            this.tvLogin.setOnClickListener(viewModelClickViewAndroidViewViewOnClickListener);
            this.tvLoginPwd.setOnClickListener(viewModelClickViewAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, viewModelCodeGet);
        }
        // Runs only after invalidateAll, since 0x20 is set nowhere else. These two watchers need
        // no rebinding for a new model, because they read mViewModel when they fire.
        if ((dirtyFlags & 0x20L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, this.etCodeandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPwd, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, this.etPwdandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelPhonenumGet);
            // changeGetCode receives tvGetCode and the current phone text whenever the phone text
            // or the model changes.
            com.ralbefen.ui.login.viewcontrol.CodeLoginVC.changeGetCode(this.tvGetCode, viewModelPhonenumGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPwd, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // changeCheck receives ivCheck and the unboxed checked value, which is false when the
            // field or the model is absent.
            com.ralbefen.ui.login.viewcontrol.CodeLoginVC.changeCheck(this.ivCheck, viewModelCheckedGet);
        }
        if ((dirtyFlags & 0x36L) != 0) {

            // changeUi receives tvLogin along with the phone and code texts, both read earlier in
            // this pass.
            com.ralbefen.ui.login.viewcontrol.CodeLoginVC.changeUi(this.tvLogin, viewModelPhonenumGet, viewModelCodeGet);
        }
        if ((dirtyFlags & 0x3bL) != 0) {

            // changeUi_pwd runs whenever phone, password or checked changes, with all three values
            // read earlier in this pass.
            com.ralbefen.ui.login.viewcontrol.CodeLoginVC.changeUi_pwd(this.tvLoginPwd, viewModelPhonenumGet, viewModelPasswordGet, viewModelCheckedGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * One listener shared by all seven clickable views, pointing at the current model.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ralbefen.ui.login.viewcontrol.CodeLoginVC value;
        public OnClickListenerImpl setValue(com.ralbefen.ui.login.viewcontrol.CodeLoginVC value) {
            this.value = value;
            // Returning null for a null model makes executeBindings clear the listeners instead of
            // installing one with no model behind it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to Hook's hookClick first, then to the model's clickView.
            // executeBindings attaches this listener only after setValue received a non-null
            // model.
            Hook.getInstance().hookClick(arg0);
            this.value.clickView(arg0); 
        }
    }
}
