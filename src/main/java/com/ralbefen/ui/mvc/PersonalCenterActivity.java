/*
 * Displays the user's personal center: the stored nickname, an avatar reloaded on every resume, a
 * version badge, and either a horizontal list of study cards or a redeem-code entry. initView
 * registers for EventBus events and starts two requests. The isB result decides which of the two
 * layouts is visible, and only the bound case goes on to fetch cards through getStudyCard and
 * initCardList. The versionUpdating result is kept in mVersionUpdateBean for the About Us click.
 * The EventBus registration made in initView is undone in onDestroy, and logout clears local
 * session data only after the server call succeeds.
 */
package com.ralbefen.ui.mvc;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.drarovik.ccstudentsclient.business.bean.ResultBean;
import cn.drarovik.ccstudentsclient.business.personalcenter.EyeSetingActivity;

import com.zalsalix.cclib.base.AppManager;
import com.zalsalix.cclib.utils.GlideUtils;
import com.zalsalix.cclib.utils.IntentUtils;
import com.zalsalix.cclib.utils.PreferenceUtils;
import com.zalsalix.cclog.CcLog;
import com.zalsalix.cclog.hook.Hook;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbefen.R;
import com.ralbefen.application.MainApplication;
import com.ralbefen.base.BaseMvcActivity;
import com.ralbefen.bean.MessageEvent;
import com.ralbefen.bean.StudyCardBean;
import com.ralbefen.bean.VersionUpdateBean;
import com.ralbefen.event.FinishActivityEvent;
import com.ralbefen.net.NetObserver;
import com.ralbefen.net.ProtocolBill;
import com.ralbefen.rn.ReactToNativeModule;
import com.ralbefen.ui.login.CodeLoginActivity;
import com.ralbefen.utils.BaseUtils2;
import com.ralbefen.utils.CommonDialog;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 个人中心
 */
public class PersonalCenterActivity extends BaseMvcActivity {


    @BindView(R.id.circleimgv_user_icon)
    CircleImageView cimageUserHeadPic;
    @BindView(R.id.txtv_center_user_name)
    TextView textUserName;
    @BindView(R.id.txtv_center_energy)
    TextView textEnergy;
    @BindView(R.id.rlayout_center_user_info)
    RelativeLayout rLayoutUserInfo;
    @BindView(R.id.rlayout_center_setting)
    RelativeLayout rLayoutSetting;
    @BindView(R.id.rlayout_center_help)
    RelativeLayout rLayoutHelp;
    @BindView(R.id.rlayout_center_about_us)
    RelativeLayout rLayoutAboutUs;
    @BindView(R.id.txtv_center_about_us_new_message)
    TextView textAboutUsMsg;
    @BindView(R.id.txtv_center_about_us_new_message_point)
    TextView textAboutUsMsgPoint;
    @BindView(R.id.rlayout_center_feedback)
    RelativeLayout rLayoutFeedBack;
    @BindView(R.id.btn_center_login_out)
    Button btnLoginOut;


    /**
     * The title views use ids from the com.drarovik.pointread R class rather than this package's
     * R, so their layouts belong to that resource package.
     */
    @BindView(com.drarovik.pointread.R.id.txtv_base_title_top_title_id)
    TextView textTopTitle;
    @BindView(com.drarovik.pointread.R.id.imgv_base_title_back_id)
    ImageView imgvBack;
    @BindView(R.id.imgv_base_title_right_id)
    ImageView imgvRight;

    /**
     * This list is filled only for users that isB reports as bound; otherwise its parent layout
     * stays hidden.
     */
    @BindView(R.id.recycleview_study_card_list)
    RecyclerView recyclerViewCardList;
    @BindView(R.id.txtv_study_card_empty)
    TextView textViewCardListEmpty;
    /**
     * mFreedomLayout and mStudyLayout are mutually exclusive: every branch in visiableB shows one
     * and hides the other.
     */
    @BindView(R.id.freedom_layout)
    RelativeLayout mFreedomLayout;
    @BindView(R.id.study_layout)
    LinearLayout mStudyLayout;

    /**
     * Stays null until a non-empty card list arrives; each successful card response builds a new
     * adapter.
     */
    BaseQuickAdapter<StudyCardBean, BaseViewHolder> studyCardAdapter;
    /**
     * Null until versionUpdating succeeds; a tap on About Us before then passes null to
     * AboutUsActivity.
     */
    private VersionUpdateBean mVersionUpdateBean;

    /**
     * Used in convert to re-read end dates; parse reads only a leading yyyy-MM-dd part, so a value
     * with a trailing time is cut down to the date.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and wires the @OnClick handler to this activity's layout.
        ButterKnife.bind(this);

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_personalcenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Required for onEventMainThread to receive FinishActivityEvent; paired with the
        // unregister call in onDestroy.
        EventBus.getDefault().register(this);
        textTopTitle.setText("个人中心");
        // The name falls back from key_name to key_new_student_username, and shows empty text when
        // both are empty.
        String nickName = PreferenceUtils.getPrefString(this, "key_name", "");
        if (TextUtils.isEmpty(nickName)) {
            nickName = PreferenceUtils.getPrefString(this, "key_new_student_username", "");
        }
        textUserName.setText(TextUtils.isEmpty(nickName) ? "" : nickName);
        textAboutUsMsg.setText("V" + BaseUtils2.getAppVersionName(PersonalCenterActivity.this));
        // Both requests run independently and touch separate views, so the order in which their
        // responses arrive does not matter.
        visiableB();
        versionUpdating();

    }

    private void visiableB() {
        ProtocolBill.getInstance().isB().subscribe(new NetObserver<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                // A null result is handled like an unbound user: the redeem entry is shown and no
                // cards are requested.
                if (resultBean != null) {
                    //是B用户
                    if (resultBean.is_bind() == 1) {
                        // The card request is only fired here; its result arrives later and fills
                        // the list inside the now-visible study layout.
                        getStudyCard();
                        mStudyLayout.setVisibility(View.VISIBLE);
                        mFreedomLayout.setVisibility(View.GONE);
                    } else {
                        mStudyLayout.setVisibility(View.GONE);
                        mFreedomLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    mStudyLayout.setVisibility(View.GONE);
                    mFreedomLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    //查看学习卡
    private void getStudyCard() {
        ProtocolBill.getInstance().validityCard().subscribe(new NetObserver<List<StudyCardBean>>() {
            @Override
            public void onNext(List<StudyCardBean> listData) {
                // A null or empty list shows the empty hint and never creates the adapter, so
                // studyCardAdapter stays null in that case.
                if (listData != null && listData.size() > 0) {
                    textViewCardListEmpty.setVisibility(View.GONE);
                    initCardList(listData);
                } else {
                    textViewCardListEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    //初始化适配器
    private void initCardList(List<StudyCardBean> cardlist) {
        // The adapter starts with no data; the real list is supplied through setNewData only after
        // the adapter is attached to the RecyclerView.
        studyCardAdapter = new BaseQuickAdapter<StudyCardBean, BaseViewHolder>(R.layout.item_study_card, null) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, StudyCardBean studyCardBean) {
                ImageView imageViewCardLogo = baseViewHolder.getView(R.id.iv_card);
                // Starts at 0, but every branch below assigns a drawable, so setImageResource
                // always gets a real id.
                int textViewCardResourceId = 0;
                int padding4 = AutoSizeUtils.dp2px(PersonalCenterActivity.this, 4.0f);
                int padding8 = AutoSizeUtils.dp2px(PersonalCenterActivity.this, 8.0f);
                // Matches the exact card name text; any other name, including null, falls through
                // to the last branch with the card_zhongkao styling.
                if ("小学卡".equals(studyCardBean.getCardName())) {
                    textViewCardResourceId = R.drawable.primary_tv;
                    baseViewHolder.setBackgroundRes(R.id.llayout_item_card_content, R.drawable.card_xiaoxue);
                    imageViewCardLogo.setPadding(padding4, padding4, 0, 0);
                } else if ("中学卡".equals(studyCardBean.getCardName())) {
                    textViewCardResourceId = R.drawable.tv_chuzhong;
                    baseViewHolder.setBackgroundRes(R.id.llayout_item_card_content, R.drawable.card_chuzhong);
                    imageViewCardLogo.setPadding(padding4, padding4, 0, 0);
                } else if ("高中卡".equals(studyCardBean.getCardName())) {
                    textViewCardResourceId = R.drawable.tv_gaozhong;
                    baseViewHolder.setBackgroundRes(R.id.llayout_item_card_content, R.drawable.card_gaozhong);
                    imageViewCardLogo.setPadding(padding4, padding4, 0, 0);
                } else if ("雅思卡".equals(studyCardBean.getCardName())) {
                    textViewCardResourceId = R.drawable.tv_yasi;
                    baseViewHolder.setBackgroundRes(R.id.llayout_item_card_content, R.drawable.card_yasi);
                    imageViewCardLogo.setPadding(padding4, padding4, 0, 0);
                } else if ("托福卡".equals(studyCardBean.getCardName())) {
                    textViewCardResourceId = R.drawable.tv_tuofu;
                    baseViewHolder.setBackgroundRes(R.id.llayout_item_card_content, R.drawable.card_tuofu);
                    imageViewCardLogo.setPadding(padding4, padding4, 0, 0);
                } else if ("高考卡".equals(studyCardBean.getCardName())) {
                    baseViewHolder.setBackgroundRes(R.id.llayout_item_card_content, R.drawable.card_gaokao);
                    // The gaokao card and the fallback card use 8dp logo padding, while all other
                    // cards use 4dp.
                    imageViewCardLogo.setPadding(padding8, padding8, 0, 0);
                    textViewCardResourceId = R.drawable.gaokao_tv;
                } else {
                    baseViewHolder.setBackgroundRes(R.id.llayout_item_card_content, R.drawable.card_zhongkao);
                    imageViewCardLogo.setPadding(padding8, padding8, 0, 0);
                    textViewCardResourceId = R.drawable.midterm_exam_tv;
                }
                imageViewCardLogo.setImageResource(textViewCardResourceId);
                // The state check runs after the name check, so the expired and frozen backgrounds
                // replace the card-type background. State "1" shows the end date, "3" shows
                // expired, and anything else, including null, shows frozen.
                if ("1".equals(studyCardBean.getState())) {
                    String date = studyCardBean.getEndDate();
                    try {
                        if (TextUtils.isEmpty(date)) {
                            date = "";
                        } else {
                            // For example, an end date made of a date followed by a time becomes
                            // the prefix plus only the date part.
                            date = "到期时间：" + simpleDateFormat.format(simpleDateFormat.parse(date));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    baseViewHolder.setText(R.id.txtv_item_card_type_date, date + "");
                } else if ("3".equals(studyCardBean.getState())) {
                    baseViewHolder.setText(R.id.txtv_item_card_type_date, "已过期");
                    baseViewHolder.setBackgroundRes(R.id.llayout_item_card_content, R.drawable.bg_card_invalid);
                } else {
                    baseViewHolder.setText(R.id.txtv_item_card_type_date, "已冻结");
                    baseViewHolder.setBackgroundRes(R.id.llayout_item_card_content, R.drawable.card_frozen);
                }
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(PersonalCenterActivity.this);
        // Cards scroll sideways in a single row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewCardList.setLayoutManager(layoutManager);
        recyclerViewCardList.setAdapter(studyCardAdapter);
        studyCardAdapter.setNewData(cardlist);
    }


    @Override
    protected void onResume() {
        // The visit is reported to Hook before super.onResume runs.
        Hook.getInstance().activityStart(PersonalCenterActivity.this);
        super.onResume();
        // Reloaded on every resume, so the avatar always reflects the current preference values.
        String picUrl = PreferenceUtils.getPrefString(this, "key_new_student_picUrl", "");
        // A sex value containing "2" uses the girl drawable as both placeholder and error image;
        // any other value, including empty, uses the boy drawable.
        if (PreferenceUtils.getPrefString(this, "key_new_student_user_sex", "").contains("2")) {
            GlideUtils.loadPlaceImage(this.getApplicationContext(), picUrl, cimageUserHeadPic, R.drawable.girl, R.drawable.girl);
        } else {
            GlideUtils.loadPlaceImage(this.getApplicationContext(), picUrl, cimageUserHeadPic, R.drawable.boy, R.drawable.boy);
        }


    }


    /**
     * One handler serves every listed id; Hook records each click before the switch dispatches on
     * the view id.
     */
    @OnClick({R.id.rlayout_center_user_info, R.id.rlayout_center_setting, R.id.rlayout_center_help, R.id.rlayout_center_about_us, R.id.rlayout_center_feedback, R.id.btn_center_login_out, R.id.freedom_layout, com.drarovik.pointread.R.id.imgv_base_title_back_id, R.id.imgv_base_title_right_id, R.id.rlayout_eye})
    public void onViewClicked(View view) {
        Hook.getInstance().hookClick(view);
        switch (view.getId()) {
            case com.drarovik.pointread.R.id.imgv_base_title_back_id:
                finish();
                break;
            // The right title icon is bound to this handler but does nothing.
            case R.id.imgv_base_title_right_id:

                break;
            case R.id.rlayout_center_user_info:
                IntentUtils.startActivity(this, PersonalInfoActivity.class);
                break;
            case R.id.rlayout_center_setting:
                IntentUtils.startActivity(this, SettingActivity.class);
                MobclickAgent.onEvent(this,"66_1_1_6_0");
                break;
            case R.id.rlayout_center_about_us:

                AboutUsActivity.startAction(this, mVersionUpdateBean);
                break;
            case R.id.rlayout_center_feedback:
                IntentUtils.startActivity(this, FeedBackActivity.class);
                break;
            case R.id.rlayout_center_help:
                MobclickAgent.onEvent(getApplication(),"2900000093");
                IntentUtils.startActivity(this, HelpActivity.class);
                break;
            case R.id.rlayout_eye:
                IntentUtils.startActivity(this, EyeSetingActivity.class);
                break;
            case R.id.freedom_layout:
                MobclickAgent.onEvent(getApplication(),"2900000094");
                IntentUtils.startActivity(this, RedeemCodeActivity.class);
                break;
            case R.id.btn_center_login_out:
                // Only a confirmed choice triggers loginOut; the dialog is dismissed in both
                // cases.
                CommonDialog dialog = new CommonDialog(this, R.style.dialog, " 是否要退出登录？ ", new CommonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            loginOut();
                        }
                        dialog.dismiss();

                    }
                });
                dialog.setNegativeButtonTextColor("#F59323");
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setVisibilityTitle(View.GONE);
                dialog.show();
                break;
        }
    }


    private void loginOut() {
        // All local cleanup runs only in onNext, so a failed logout request leaves the token and
        // user id in place.
        ProtocolBill.getInstance().logout().subscribe(new NetObserver<Object>() {
            @Override
            public void onNext(Object result) {
                // The user id must be read for the push unbinding before it is cleared two lines
                // below; reversing the order would unbind an empty account.
                XGPushManager.delAccount(PersonalCenterActivity.this, PreferenceUtils.getPrefString(MainApplication.getInstance(), "key_new_student_userid", ""));
                PreferenceUtils.setPrefString(PersonalCenterActivity.this, "key_new_student_token", "");
                PreferenceUtils.setPrefString(PersonalCenterActivity.this, "key_new_student_userid", "");
                PreferenceUtils.setPrefString(PersonalCenterActivity.this, "key_new_student_picUrl", "");
                // React Native code receives a LoginOut event with an empty payload.
                ReactToNativeModule.sendEvent(ReactToNativeModule.getInstance(), "LoginOut", "");
                // The login screen is launched before finishAllActivity closes the existing
                // screens, including this one.
                IntentUtils.startActivity(PersonalCenterActivity.this, CodeLoginActivity.class);
                MessageEvent event = new MessageEvent();
                // Code 4 is broadcast to other EventBus subscribers so they can react to the
                // logout.
                event.setCode(4);
                EventBus.getDefault().post(event);
                AppManager.getAppManager().finishAllActivity();
                CcLog.INSTANCE.unRegisterUserId(PersonalCenterActivity.this);
                showToast("退出登录成功!");
            }
        });
    }


    /**
     * 版本更新
     */
    private void versionUpdating() {
        ProtocolBill.getInstance().versionUpdating().subscribe(new NetObserver<VersionUpdateBean>() {
            @Override
            public void onNext(VersionUpdateBean data) {
                if (data != null) {
                    mVersionUpdateBean = data;
                    int versionCode = data.getVersionCode();
                    // The badge appears only when the server code is strictly greater than the
                    // installed one: the version text is hidden and the point shows "1". An equal
                    // or lower code keeps the version text.
                    if (versionCode > BaseUtils2.getVersionCode(PersonalCenterActivity.this)) {
                        textAboutUsMsg.setVisibility(View.GONE);
                        textAboutUsMsgPoint.setVisibility(View.VISIBLE);
                        textAboutUsMsgPoint.setText(1 + "");
                    }

                }
            }
        });
    }

    @Subscribe()
    public void onEventMainThread(FinishActivityEvent event) {
        if (1 == event.getType()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops events from reaching this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
