/*
 * Static startAction is the entry point: it stores the given VersionUpdateBean as a Serializable
 * extra, and initView reads it back once. The title and back arrow come from the shared title
 * layout, and the version line joins the app name resource with the installed version name.
 */
package com.ralbefen.ui.mvc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralbefen.R;
import com.ralbefen.base.BaseMvcActivity;
import com.ralbefen.bean.VersionUpdateBean;
import com.ralbefen.utils.BaseUtils2;
import com.ralbefen.utils.VersionUpdate;

/**
 * 关于我们: the app's name and version, and the update check against the newest version the
 * personal centre fetched (none while its request is still out).
 */
public class AboutUsActivity extends BaseMvcActivity {
    private static final String KEY_VERSION = "key_version_update";

    public static void startAction(Context context, VersionUpdateBean bean) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        intent.putExtra(KEY_VERSION, bean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.txtv_base_title_top_title_id)).setText("关于我们");
        ((TextView) findViewById(R.id.txtv_about_us_app_name_version)).setText(getString(R.string.app_name) + " V" + BaseUtils2.getAppVersionName(this));
        findViewById(R.id.imgv_base_title_back_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Null when the caller passed none; the click handler then always reports the app as up to
        // date.
        final VersionUpdateBean bean = (VersionUpdateBean) getIntent().getSerializableExtra(KEY_VERSION);
        findViewById(R.id.rlayout_check_version_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares integer version codes, not names: a fetched code of 12 against an
                // installed 11 opens the update dialog, while 11 or lower shows the toast.
                if (bean != null && bean.getVersionCode() > BaseUtils2.getVersionCode(AboutUsActivity.this)) {
                    VersionUpdate.newInstance().createUpdateDialog(AboutUsActivity.this, bean);
                } else {
                    showToast("已是最新版本");
                }
            }
        });
    }
}
