/*
 * One activity serves four pages: initView picks a title and a Constant URL from the intent's
 * key_from extra, sets the title, wires the back arrow and loads the URL into the WebView.
 */
package com.ralbefen.ui.mvc;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralbefen.R;
import com.ralbefen.base.BaseMvcActivity;
import com.ralbefen.constants.Constant;

/**
 * Shows a web page: the user agreement, the privacy policy or the copyright notice, as the extra
 * key_from names (user_rule, provide_rule, vsersion_rule), else the help page.
 */
public class HelpActivity extends BaseMvcActivity {

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_help;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra gives null, which matches no key, so the help title and page stay.
        String from = getIntent().getStringExtra("key_from");
        String title = "帮助";
        String url = Constant.URL_HELP_1;
        // Keys are compared exactly, case included, so callers must pass the same spelling.
        if ("user_rule".equals(from)) {
            title = "用户协议";
            url = Constant.URL_AGREEMWNT_APP;
        } else if ("provide_rule".equals(from)) {
            title = "隐私政策";
            url = Constant.URL_PRIVACY_APP;
        } else if ("vsersion_rule".equals(from)) {
            title = "版权说明";
            url = Constant.URL_COPYRIGHT_APP;
        }
        ((TextView) findViewById(R.id.txtv_base_title_top_title_id)).setText(title);
        findViewById(R.id.imgv_base_title_back_id).setOnClickListener(v -> finish());
        ((WebView) findViewById(R.id.wv_help)).loadUrl(url);
    }
}
