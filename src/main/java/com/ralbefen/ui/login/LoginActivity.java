/*
 * Login screen built on BaseActivity with a LoginVC view model, with the class marked deprecated.
 * initView links the view model's call and delete LiveData to the dialer and to clearing the phone
 * field, and makes passwordText close the screen. It also fills provideText with a sentence whose
 * two agreement phrases are tappable. getColorSpanClick builds that text by giving each phrase a
 * colour span and a ClickableSpan that opens HelpActivity with its own key_from value.
 */
package com.ralbefen.ui.login;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.zalsalix.cclib.utils.IntentUtils;
import com.zalsalix.cclog.hook.Hook;
import com.ralbefen.BR;
import com.ralbefen.R;
import com.ralbefen.base.BaseActivity;
import com.ralbefen.databinding.ActivityLoginBinding;
import com.ralbefen.ui.login.viewcontrol.LoginVC;
import com.ralbefen.ui.mvc.HelpActivity;
import com.ralbefen.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录页面
 */
@Deprecated
public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginVC> {


    @Override
    public Class<LoginVC> getViewControl() {
        return LoginVC.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarUtil.setTranslucent(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        binding.etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        //拨打电话
        viewModel.call.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Only true opens the dialer with the fixed number; a posted null would throw on
                // unboxing.
                if (aBoolean) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000"));
                    startActivity(intent);
                }
            }
        });

        //清空手机号输入
        viewModel.delete.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean) {
                    // Clears only the phone text; the rest of the form is left as it is.
                    binding.etPhone.setText("");
                }
            }
        });

        //关闭当前页面
        binding.passwordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view goes to Hook before finish(); the two spans below use the same
                // order, Hook first and then navigation.
                Hook.getInstance().hookClick(v);
                finish();
            }
        });
        SpannableString clickableSpan = getColorSpanClick("登录代表您已阅读并同意用户协议和隐私政策", "用户协议", "隐私政策");
        binding.provideText.setText(clickableSpan);
        // Without LinkMovementMethod the ClickableSpans would be drawn but would never receive
        // taps.
        binding.provideText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Returns allContent with provide and privacy coloured and clickable. Both must occur in
     * allContent, because indexOf returns -1 otherwise and setSpan rejects a negative start. Only
     * the first occurrence of each is marked. With the sentence passed from initView, 用户协议 covers
     * indices 11 to 15 and 隐私政策 covers 16 to 20, end exclusive.
     */
    public SpannableString getColorSpanClick(String allContent, String provide, String privacy) {
        SpannableString spannableString = new SpannableString(allContent);
        // Index 0 opens the user_rule help page and index 1 opens provide_rule. This order must
        // match the list.get calls in the setSpan steps below.
        List<ClickableSpan> list = new ArrayList<>();
        list.add(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Hook.getInstance().hookClick(widget);
                Bundle bundle = new Bundle();
                bundle.putString("key_from", "user_rule");
                IntentUtils.startActivity(LoginActivity.this, HelpActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Sets only the underline and not the link colour, so the ForegroundColorSpan
                // applied to the same range decides the colour.
                ds.setUnderlineText(true);
            }
        });
        list.add(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Hook.getInstance().hookClick(widget);
                Bundle bundle = new Bundle();
                bundle.putString("key_from", "provide_rule");
                IntentUtils.startActivity(LoginActivity.this, HelpActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }
        });
        int iProvide = allContent.indexOf(provide);
        // The colour span and the clickable span share the same start and exclusive end.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps them from growing over text inserted at their edges.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_fffefe)), iProvide, iProvide + provide.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(list.get(0), iProvide, iProvide + provide.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int iPrivacy = allContent.indexOf(privacy);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_fffefe)), iPrivacy, iPrivacy + privacy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(list.get(1), iPrivacy, iPrivacy + privacy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public int inflaterLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected String getName() {
        return "登录";
    }
}
