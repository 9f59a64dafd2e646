/*
 * Connects PersonalCenterActivity's view fields to the widgets of an inflated layout and sends
 * clicks on ten of them to target.onViewClicked. The constructor looks up each required widget by
 * id and casts it into the matching field of the activity. For each clickable widget it installs a
 * debouncing listener and keeps the view in one of the view fields. unbind later uses those view
 * fields to detach the listeners and null the activity's fields. unbind may run only once per
 * instance.
 */
package com.ralbefen.ui.mvc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarovik.pointread.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * An instance serves one bind; once unbind has run it cannot be reused and a new binding must be
 * made.
 */
public class PersonalCenterActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, which is null once unbind has run; unbind checks this field to detect a
     * second call.
     */
    private PersonalCenterActivity target;

    /**
     * Each of these ten fields holds one view that got a click listener and is kept only so unbind
     * can detach it. The names are used as they stand.
     */
    private View view2131296504;
    private View view2131296505;
    private View view2131296678;
    private View view2131296677;
    private View view2131296676;
    private View view2131296675;
    private View view2131296674;
    private View view2131296320;
    private View view2131296444;
    private View view2131296681;

    @UiThread
    public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
        // Searches the window's decor view, so the whole activity layout is covered. The content
        // view must already be set, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
        // Kept for unbind. The listeners below capture the final parameter directly rather than
        // this field.
        this.target = target;

        View view;
        // findRequiredView throws if source has no view with this id. The description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.imgv_base_title_back_id, "field 'imgvBack' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageView, so a changed widget type fails at
        // bind time instead of later in use.
        target.imgvBack = Utils.castView(view, R.id.imgv_base_title_back_id, "field 'imgvBack'", ImageView.class);
        view2131296504 = view;
        // The debouncing listener drops extra clicks that arrive before it re-enables itself, so a
        // fast double tap reaches onViewClicked once. Every clickable view shares that one
        // handler, which has to tell them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Follows the same steps as the back image: lookup, cast, remember, listen.
        view = Utils.findRequiredView(source, com.ralbefen.R.id.imgv_base_title_right_id, "field 'imgvRight' and method 'onViewClicked'");
        target.imgvRight = Utils.castView(view, com.ralbefen.R.id.imgv_base_title_right_id, "field 'imgvRight'", ImageView.class);
        view2131296505 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Widgets without a handler use findRequiredViewAsType, which does lookup and cast in one
        // call and is not kept in a view field.
        target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.txtv_base_title_top_title_id, "field 'textTopTitle'", TextView.class);
        // The blocks run in sequence with no dependencies between them. If any lookup throws,
        // every field after it stays unassigned.
        view = Utils.findRequiredView(source, com.ralbefen.R.id.rlayout_center_user_info, "field 'rLayoutUserInfo' and method 'onViewClicked'");
        target.rLayoutUserInfo = Utils.castView(view, com.ralbefen.R.id.rlayout_center_user_info, "field 'rLayoutUserInfo'", RelativeLayout.class);
        view2131296678 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, com.ralbefen.R.id.rlayout_center_setting, "field 'rLayoutSetting' and method 'onViewClicked'");
        target.rLayoutSetting = Utils.castView(view, com.ralbefen.R.id.rlayout_center_setting, "field 'rLayoutSetting'", RelativeLayout.class);
        view2131296677 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, com.ralbefen.R.id.rlayout_center_help, "field 'rLayoutHelp' and method 'onViewClicked'");
        target.rLayoutHelp = Utils.castView(view, com.ralbefen.R.id.rlayout_center_help, "field 'rLayoutHelp'", RelativeLayout.class);
        view2131296676 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, com.ralbefen.R.id.rlayout_center_feedback, "field 'rLayoutFeedBack' and method 'onViewClicked'");
        target.rLayoutFeedBack = Utils.castView(view, com.ralbefen.R.id.rlayout_center_feedback, "field 'rLayoutFeedBack'", RelativeLayout.class);
        view2131296675 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, com.ralbefen.R.id.rlayout_center_about_us, "field 'rLayoutAboutUs' and method 'onViewClicked'");
        target.rLayoutAboutUs = Utils.castView(view, com.ralbefen.R.id.rlayout_center_about_us, "field 'rLayoutAboutUs'", RelativeLayout.class);
        view2131296674 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound like the layouts above but cast to Button, so the layout must declare a Button or
        // a subclass of it.
        view = Utils.findRequiredView(source, com.ralbefen.R.id.btn_center_login_out, "field 'btnLoginOut' and method 'onViewClicked'");
        target.btnLoginOut = Utils.castView(view, com.ralbefen.R.id.btn_center_login_out, "field 'btnLoginOut'", Button.class);
        view2131296320 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // None of these display widgets gets a listener here, so clicks on them are not forwarded.
        target.cimageUserHeadPic = Utils.findRequiredViewAsType(source, com.ralbefen.R.id.circleimgv_user_icon, "field 'cimageUserHeadPic'", CircleImageView.class);
        target.textUserName = Utils.findRequiredViewAsType(source, com.ralbefen.R.id.txtv_center_user_name, "field 'textUserName'", TextView.class);
        target.textEnergy = Utils.findRequiredViewAsType(source, com.ralbefen.R.id.txtv_center_energy, "field 'textEnergy'", TextView.class);
        target.textViewCardListEmpty = Utils.findRequiredViewAsType(source, com.ralbefen.R.id.txtv_study_card_empty, "field 'textViewCardListEmpty'", TextView.class);
        target.recyclerViewCardList = Utils.findRequiredViewAsType(source, com.ralbefen.R.id.recycleview_study_card_list, "field 'recyclerViewCardList'", RecyclerView.class);
        target.textAboutUsMsg = Utils.findRequiredViewAsType(source, com.ralbefen.R.id.txtv_center_about_us_new_message, "field 'textAboutUsMsg'", TextView.class);
        target.textAboutUsMsgPoint = Utils.findRequiredViewAsType(source, com.ralbefen.R.id.txtv_center_about_us_new_message_point, "field 'textAboutUsMsgPoint'", TextView.class);
        target.mStudyLayout = Utils.findRequiredViewAsType(source, com.ralbefen.R.id.study_layout, "field 'mStudyLayout'", LinearLayout.class);
        // Bound both as a field and as a click source, so it appears in both halves of unbind.
        view = Utils.findRequiredView(source, com.ralbefen.R.id.freedom_layout, "field 'mFreedomLayout' and method 'onViewClicked'");
        target.mFreedomLayout = Utils.castView(view, com.ralbefen.R.id.freedom_layout, "field 'mFreedomLayout'", RelativeLayout.class);
        view2131296444 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Gets a listener but no field on the activity, so unbind only clears its listener.
        view = Utils.findRequiredView(source, com.ralbefen.R.id.rlayout_eye, "method 'onViewClicked'");
        view2131296681 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalCenterActivity target = this.target;
        // A second unbind fails fast here instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the remaining steps, so any later unbind call reports the bindings as
        // already cleared.
        this.target = null;

        // Every field the constructor assigned is nulled, leaving the activity with no widget
        // references. A newly bound field needs a matching line here.
        target.imgvBack = null;
        target.imgvRight = null;
        target.textTopTitle = null;
        target.rLayoutUserInfo = null;
        target.rLayoutSetting = null;
        target.rLayoutHelp = null;
        target.rLayoutFeedBack = null;
        target.rLayoutAboutUs = null;
        target.btnLoginOut = null;
        target.cimageUserHeadPic = null;
        target.textUserName = null;
        target.textEnergy = null;
        target.textViewCardListEmpty = null;
        target.recyclerViewCardList = null;
        target.textAboutUsMsg = null;
        target.textAboutUsMsgPoint = null;
        target.mStudyLayout = null;
        target.mFreedomLayout = null;

        // Removing the listener drops the anonymous listener that captured the activity, so the
        // view no longer holds it. The view reference is then forgotten.
        view2131296504.setOnClickListener(null);
        view2131296504 = null;
        view2131296505.setOnClickListener(null);
        view2131296505 = null;
        view2131296678.setOnClickListener(null);
        view2131296678 = null;
        view2131296677.setOnClickListener(null);
        view2131296677 = null;
        view2131296676.setOnClickListener(null);
        view2131296676 = null;
        view2131296675.setOnClickListener(null);
        view2131296675 = null;
        view2131296674.setOnClickListener(null);
        view2131296674 = null;
        view2131296320.setOnClickListener(null);
        view2131296320 = null;
        view2131296444.setOnClickListener(null);
        view2131296444 = null;
        // Last of the ten. A new clickable view needs its own field above and a pair of lines
        // here, or its listener outlives the binding.
        view2131296681.setOnClickListener(null);
        view2131296681 = null;
    }
}
