/*
 * Binds and unbinds TestActivity's @BindView fields. The one-argument constructor uses the
 * activity's decor view as the lookup root and delegates to the two-argument one. That constructor
 * resolves every field by id, and unbind later nulls the same fields. The two must list the same
 * fields, or a stale view reference survives unbind.
 */
package com.ralbefen.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovik.pointread.R;

public class TestActivity_ViewBinding implements Unbinder {
    private TestActivity target;

    /**
     * Used when the activity itself is the binding target; the decor view holds the whole content
     * tree, so every id in the layout is reachable from it.
     */
    @UiThread
    public TestActivity_ViewBinding(TestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestActivity_ViewBinding(TestActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent under source or the view is not of the
        // given class. The quoted field text only names the field in that error, so a layout
        // missing any one of these nine ids fails at bind time rather than on first use.
        target.mImgvBaseTitleBackId = Utils.findRequiredViewAsType(source, R.id.imgv_base_title_back_id, "field 'mImgvBaseTitleBackId'", ImageView.class);
        target.mImgvBaseTitleRightId = Utils.findRequiredViewAsType(source, R.id.imgv_base_title_right_id, "field 'mImgvBaseTitleRightId'", ImageView.class);
        target.mTextBaseTitleTopRight = Utils.findRequiredViewAsType(source, R.id.text_base_title_top_right, "field 'mTextBaseTitleTopRight'", TextView.class);
        target.mLlayoutBaseTitleRightId = Utils.findRequiredViewAsType(source, R.id.llayout_base_title_right_id, "field 'mLlayoutBaseTitleRightId'", LinearLayout.class);
        target.mTxtvBaseTitleTopTitleId = Utils.findRequiredViewAsType(source, R.id.txtv_base_title_top_title_id, "field 'mTxtvBaseTitleTopTitleId'", TextView.class);
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.mTxtvAboutUsAppNameVersion = Utils.findRequiredViewAsType(source, R.id.txtv_about_us_app_name_version, "field 'mTxtvAboutUsAppNameVersion'", TextView.class);
        target.mRlayoutFunctionIntroduction = Utils.findRequiredViewAsType(source, R.id.rlayout_function_introduction, "field 'mRlayoutFunctionIntroduction'", RelativeLayout.class);
        target.mRlayoutCheckVersionUpdate = Utils.findRequiredViewAsType(source, R.id.rlayout_check_version_update, "field 'mRlayoutCheckVersionUpdate'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local and clearing the field first makes a second unbind call hit
        // the null check and throw, instead of silently nulling an already cleared activity.
        TestActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgvBaseTitleBackId = null;
        target.mImgvBaseTitleRightId = null;
        target.mTextBaseTitleTopRight = null;
        target.mLlayoutBaseTitleRightId = null;
        target.mTxtvBaseTitleTopTitleId = null;
        target.mIvIcon = null;
        target.mTxtvAboutUsAppNameVersion = null;
        target.mRlayoutFunctionIntroduction = null;
        target.mRlayoutCheckVersionUpdate = null;
    }
}
