/*
 * A test screen that reuses the about-us layout to drive a RecordManager by hand. Its view fields
 * are filled by TestActivity_ViewBinding through ButterKnife.bind in onCreate, so they must not be
 * read before that bind. initView wires three clicks: the icon starts a recording, the version
 * text stops it, and the function-introduction row only reports the click. Each listener calls
 * Hook.hookClick before doing its own work.
 */
package com.ralbefen.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsalix.cclog.hook.Hook;
import com.drarovik.pointread.R;
import com.ralbefen.base.BaseMvcActivity;
import com.ralbefen.ui.record.RecordManager;

/**
 * Some bound views (title bar, check-version row) get no listener here; they are held only so the
 * shared layout binds in full.
 */
public class TestActivity extends BaseMvcActivity {
    @BindView(R.id.imgv_base_title_back_id)
    ImageView mImgvBaseTitleBackId;
    @BindView(R.id.imgv_base_title_right_id)
    ImageView mImgvBaseTitleRightId;
    @BindView(R.id.text_base_title_top_right)
    TextView mTextBaseTitleTopRight;
    @BindView(R.id.llayout_base_title_right_id)
    LinearLayout mLlayoutBaseTitleRightId;
    @BindView(R.id.txtv_base_title_top_title_id)
    TextView mTxtvBaseTitleTopTitleId;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.txtv_about_us_app_name_version)
    TextView mTxtvAboutUsAppNameVersion;
    @BindView(R.id.rlayout_function_introduction)
    RelativeLayout mRlayoutFunctionIntroduction;
    @BindView(R.id.rlayout_check_version_update)
    RelativeLayout mRlayoutCheckVersionUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // One RecordManager per initView call; the anonymous listeners below capture it, so start
        // and stop act on the same instance.
        RecordManager recordManager = new RecordManager();
        recordManager.init(this);

        mIvIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Hook.getInstance().hookClick(v);
                // The three trailing strings are passed through unchanged to startRecord; this
                // class does not interpret them.
                recordManager.startRecord(TestActivity.this,"how are you","hshs","");
            }
        });
        mTxtvAboutUsAppNameVersion.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                Hook.getInstance().hookClick(v);
                recordManager.stopRecord(TestActivity.this);
            }
        });
        mRlayoutFunctionIntroduction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Hook.getInstance().hookClick(v);
            }
        });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_about_us;
    }
}
