/*
 * Single-screen form: initView wires the back arrow and the submit button, and the submit handler
 * trims the text, stops with a toast when nothing is left, else posts it through ProtocolBill and
 * waits on a NetObserver.
 */
package com.ralbefen.ui.mvc;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralbefen.R;
import com.ralbefen.base.BaseMvcActivity;
import com.ralbefen.net.NetObserver;
import com.ralbefen.net.ProtocolBill;

/**
 * 意见反馈: sends the typed opinion to the server (addUserOpinion) and closes once it is taken.
 */
public class FeedBackActivity extends BaseMvcActivity {

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.txtv_base_title_top_title_id)).setText("意见反馈");
        findViewById(R.id.imgv_base_title_back_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final EditText editContent = findViewById(R.id.edit_feedback_content);
        findViewById(R.id.btn_feedback_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes input of only spaces count as empty, so it is never sent.
                String content = editContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("请输入您的意见");
                    return;
                }
                // addUserOpinion sends its arguments as title, type, content and pictures.
                ProtocolBill.getInstance().addUserOpinion("意见反馈", "1", content, "").subscribe(new NetObserver<Object>() {
                    // Only onNext is overridden: the screen thanks the user and closes only after
                    // a reply arrives, and on any failure the form stays open with the typed text
                    // kept.
                    @Override
                    public void onNext(Object o) {
                        showToast("提交成功，感谢您的反馈");
                        finish();
                    }
                });
            }
        });
    }
}
