package com.ralbefen.ui.login;

import android.Manifest;
import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsalix.cclib.utils.IntentUtils;
import com.zalsalix.cclib.utils.PreferenceUtils;
import com.zalsalix.cclog.hook.Hook;
import com.ralbefen.BR;
import com.ralbefen.R;
import com.ralbefen.application.App;
import com.ralbefen.base.BaseActivity;
import com.ralbefen.databinding.ActivityCodeLoginBinding;
import com.ralbefen.ui.login.viewcontrol.CodeLoginVC;
import com.ralbefen.ui.mvc.HelpActivity;
import com.ralbefen.utils.StatusBarUtil;
import com.ralbefen.widgets.TimeCount;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * A login screen backed by a data-binding layout and a CodeLoginVC view model. initView requests
 * runtime permissions. It observes the view model's changeLogin, sendCode, call and delete flags
 * to switch between code and password login, start the resend countdown, open the dialer and clear
 * the phone field. It also builds the clickable agreement line and, until the user accepts, shows
 * the first-run protocol dialog. Every agreement link, inline or in the dialog, opens HelpActivity
 * with a "key_from" extra naming which document to show.
 */
public class CodeLoginActivity extends BaseActivity<ActivityCodeLoginBinding, CodeLoginVC> {

    private Dialog firstProtocolDialog;
    private TextView tvFirstProtocolName;
    private WebView wvProtocol1;

    @Override
    public Class<CodeLoginVC> getViewControl() {
        return CodeLoginVC.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate, so the status-bar setting is in place before the base
        // class sets up the screen.
        StatusBarUtil.setTranslucent(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {

        // RxPermissions emits a single Boolean for the whole request, true only if all four
        // permissions were granted, so one denial is enough to show the message.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (!granted) {
                            showMsg("请先允许存储权限");
                        }
                    }
                });

        //密码登录切换
        viewModel.changeLogin.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // true means code-login mode: code field, get-code button, code login button and
                // bar are shown, and the toggle text offers account login; false swaps every one
                // of these to the password-mode counterpart.
                if (aBoolean) {
                    binding.titleImage.setVisibility(View.VISIBLE);
                    binding.titleImagePwd.setVisibility(View.INVISIBLE);
                    binding.etCode.setVisibility(View.VISIBLE);
                    binding.etPwd.setVisibility(View.GONE);
                    binding.tvGetCode.setVisibility(View.VISIBLE);
                    binding.tvForgetPwd.setVisibility(View.GONE);
                    binding.passwordText.setText("Civa帐号登录");
                    binding.tvLogin.setVisibility(View.VISIBLE);
                    binding.tvLoginPwd.setVisibility(View.GONE);
                    binding.barShow.setVisibility(View.VISIBLE);
                } else {
                    binding.titleImage.setVisibility(View.INVISIBLE);
                    binding.titleImagePwd.setVisibility(View.VISIBLE);
                    binding.etCode.setVisibility(View.GONE);
                    binding.etPwd.setVisibility(View.VISIBLE);
                    binding.tvGetCode.setVisibility(View.GONE);
                    binding.tvForgetPwd.setVisibility(View.VISIBLE);
                    binding.passwordText.setText("验证码登录");
                    binding.tvLogin.setVisibility(View.GONE);
                    binding.tvLoginPwd.setVisibility(View.VISIBLE);
                    binding.barShow.setVisibility(View.GONE);
                }
            }
        });
        binding.etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        // Flips changeLogin, which the observer above turns into the matching set of visible
        // views; the view model is expected to hold a non-null value here.
        binding.passwordText.setOnClickListener(v -> {

            if (viewModel.changeLogin.getValue()) {
                viewModel.changeLogin.setValue(false);
            } else {
                viewModel.changeLogin.setValue(true);
            }

        });
        //发送验证码返回成功回调
        viewModel.sendCode.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean) {
                    // A new TimeCount runs 60000 ms in 1000 ms steps against the get-code button
                    // each time a send succeeds.
                    TimeCount time = new TimeCount(60000, 1000, binding.tvGetCode);
                    time.start();
                }
            }
        });
        viewModel.call.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean) {
                    // ACTION_DIAL only opens the dialer with the number filled in; it places no
                    // call, so no call permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "555-010-0000"));
                    startActivity(intent);
                }
            }
        });
        viewModel.delete.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean) {
                    binding.etPhone.setText("");
                }
            }
        });

        String protocolText = "登录代表您已阅读并同意用户协议和隐私政策";
        // With this text, "用户协议" starts at index 11 and "隐私政策" at index 16, so both spans cover
        // four characters each.
        SpannableString spannableString = getColorSpanClick(protocolText, "用户协议", "隐私政策");
        binding.provideText.setText(spannableString);
        binding.provideText.setMovementMethod(LinkMovementMethod.getInstance());
        // The flag defaults to false, so the dialog appears on every launch until the text close
        // button stores true.
        boolean showFirstProtocol = PreferenceUtils.getPrefBoolean(App.getInstances().getApplication().getApplicationContext(), "show_first_protocol", false);
        if (!showFirstProtocol) {
            showFirstProtocolDialog();
        }
    }

    /**
     * Colors the first occurrence of agreement and of privacy in str and makes both clickable. Both
     * must occur in str, because indexOf returns -1 otherwise and setSpan gets a negative start.
     */
    public SpannableString getColorSpanClick(String str, String agreement, String privacy) {
        SpannableString spn = new SpannableString(str);
        //点击用户协议的事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Hook.getInstance().hookClick(widget);
                Bundle bundle = new Bundle();
                bundle.putString("key_from", "user_rule");
                IntentUtils.startActivity(CodeLoginActivity.this, HelpActivity.class, bundle);
            }

            // Only underline is set and super is not called, so the theme's link color is not
            // applied; the ForegroundColorSpan below supplies the color.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }
        };
        //点击隐私政策的事件
        ClickableSpan clickableSpanProvide = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Hook.getInstance().hookClick(widget);
                Bundle bundle = new Bundle();
                bundle.putString("key_from", "provide_rule");
                IntentUtils.startActivity(CodeLoginActivity.this, HelpActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }
        };
        // The color span and click span share the same range, so the colored text is exactly the
        // clickable text.
        int i = str.indexOf(agreement);
        spn.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_fffefe)), i, i + agreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spn.setSpan(clickableSpan, i, i + agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int j = str.indexOf(privacy);
        spn.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_fffefe)), j, j + privacy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spn.setSpan(clickableSpanProvide, j, j + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spn;
    }

    private void showFirstProtocolDialog() {
        // The dialog is built once per activity instance and reused on later calls.
        if (firstProtocolDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_first_protocol, null);
            tvFirstProtocolName = view.findViewById(R.id.tv_protocol_name);
            wvProtocol1 = view.findViewById(R.id.wv_protocol1);
            tvFirstProtocolName.setText("用户协议与隐私政策提醒");
            wvProtocol1.loadUrl("file:///android_asset/protocol1.html");
            // Returning true consumes the long press, so the web view shows no selection or
            // context menu.
            wvProtocol1.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            TextView textView = view.findViewById(R.id.tv_first_agreement);
            String name1 = "您可通过阅读完整的";
            String name2 = "《用户使用协议》";
            String name3 = "《隐私政策》";
            String name4 = "和";
            String name5 = "《版权说明》";
            // The ranges come from the string lengths: 9, 8, 6, 1 and 6 characters give endIndex1
            // = 17, endIndex2 = 23, endIndex3 = 24 and endIndex4 = 30. The "和" at 23–24 is the
            // only part after name1 left plain.
            int endIndex1 = name1.length() + name2.length();
            int endIndex2 = endIndex1 + name3.length();
            int endIndex3 = endIndex2 + name4.length();
            int endIndex4 = endIndex3 + name5.length();

            String text = name1 + name2 + name3 + name4 + name5;
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#04B95D")), name1.length(), endIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new FirstClickable(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("key_from", "user_rule");
                IntentUtils.startActivity(CodeLoginActivity.this, HelpActivity.class, bundle);
            }), name1.length(), endIndex1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#04B95D")), endIndex1, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new FirstClickable(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("key_from", "provide_rule");
                IntentUtils.startActivity(CodeLoginActivity.this, HelpActivity.class, bundle);
            }), endIndex1, endIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#04B95D")), endIndex3, endIndex4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new FirstClickable(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("key_from", "vsersion_rule");
                IntentUtils.startActivity(CodeLoginActivity.this, HelpActivity.class, bundle);
            }), endIndex3, endIndex4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // append keeps the spans relative to the appended text, after any text the layout
            // already gave this view.
            textView.append(spannableString);
            // A transparent highlight hides the pressed-link background that LinkMovementMethod
            // would otherwise draw.
            textView.setHighlightColor(getResources().getColor(R.color.transparent));
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            TextView close = view.findViewById(R.id.tv_close);
            close.setOnClickListener((v) -> {
                if (firstProtocolDialog != null && firstProtocolDialog.isShowing()) {
                    firstProtocolDialog.dismiss();
                }
                // Only this button records acceptance, and it writes the flag even if the dialog
                // was already dismissed.
                PreferenceUtils.setPrefBoolean(App.getInstances().getApplication().getApplicationContext(), "show_first_protocol", true);
            });

            ImageView iv_close = view.findViewById(R.id.iv_close);
            iv_close.setOnClickListener((v) -> {
                if (firstProtocolDialog != null && firstProtocolDialog.isShowing()) {
                    firstProtocolDialog.dismiss();
                }
                // The image close button leaves the flag unset and finishes the activity, so the
                // dialog returns next launch.
                finish();
            });
            // Passed false for cancelable, so back and outside touches do not dismiss it; only the
            // two close buttons do.
            firstProtocolDialog = getDialog(this, view, Gravity.CENTER, false);
        }

        firstProtocolDialog.show();
    }

    /**
     * 获取对话框
     */
    public static Dialog getDialog(Context context, View view, int gravity, boolean cancelable) {
        // Builds a dialog with the given content view and gravity.
        Dialog dialog = new Dialog(context, R.style.MyDialogStyle);
        dialog.setCancelable(cancelable);
        dialog.getWindow().setContentView(view);
        dialog.getWindow().setGravity(gravity);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Width and height are changed on the window's attributes object but are not passed back
        // with setAttributes here.
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return dialog;
    }

    /**
     * A click span whose action comes from a View.OnClickListener, so the lambdas in
     * showFirstProtocolDialog can use it.
     */
    class FirstClickable extends ClickableSpan {

        private final View.OnClickListener mListener;

        public FirstClickable(View.OnClickListener listener) {
            mListener = listener;
        }

        /**
         * 要去掉下划线可以重写该方法
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            // Without a super call, neither underline nor link color is applied; color comes from
            // the ForegroundColorSpan on the same range.
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            Hook.getInstance().hookClick(widget);
            // The click is always reported to Hook; the listener then runs only when it is
            // non-null.
            if (mListener != null) mListener.onClick(widget);
        }
    }

    @Override
    protected String getName() {
        return "短信验证码登录";
    }

    @Override
    public int inflaterLayoutId() {
        return R.layout.activity_code_login;
    }

    @Override
    public int getVariableId() {
        // BR.viewModel is the data-binding id of the layout variable named viewModel.
        return BR.viewModel;
    }

}
