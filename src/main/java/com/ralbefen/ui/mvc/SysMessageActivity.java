/*
 * Shows system messages in a list that supports pull-to-refresh and loading more pages at the
 * bottom. initView sets the title, reads the class id from the intent, builds the adapter, wires
 * both listeners and loads the first page. A refresh sets pageNo back to 1 and a load-more request
 * adds one to it, each after a one-second delay. Both then call findMessage, which builds the
 * messages locally through SysMessageBean and either replaces or appends them depending on pageNo.
 */
package com.ralbefen.ui.mvc;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalsalix.cclog.hook.Hook;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drarovik.pointread.R;
import com.ralbefen.base.BaseMvcActivity;
import com.ralbefen.bean.SysMessageBean;
import com.ralbefen.widgets.CustomLoadMoreView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class SysMessageActivity extends BaseMvcActivity implements SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Intent extra key under which the starting intent passes the class id.
     */
    private static final String CLASSID = "classId";
    @BindView(R.id.imgv_base_title_back_id)
    ImageView imageBack;
    @BindView(R.id.txtv_base_title_top_title_id)
    TextView textTopTitle;
    @BindView(com.ralbefen.R.id.swiperefreshlayout_class_message)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(com.ralbefen.R.id.recycleview_class_message)
    RecyclerView recycleViewMessage;
    BaseQuickAdapter<SysMessageBean.SysMessageInfo, BaseViewHolder> messageAdapter;
    private String classId;
    private List<SysMessageBean.SysMessageInfo> sysMessageInfoList;
    /**
     * Current page, starting at 1; findMessage replaces the list on page 1 and appends on any
     * later page.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    @Override
    protected void initView(Bundle savedInstanceState) {
        textTopTitle.setText("系统消息");
        // getStringExtra returns null when the starting intent has no such extra.
        classId = getIntent().getStringExtra(CLASSID);
        MobclickAgent.onEvent(SysMessageActivity.this,"66_1_1_2_0");
        messageAdapter = new BaseQuickAdapter<SysMessageBean.SysMessageInfo, BaseViewHolder>(com.ralbefen.R.layout.item_class_message) {

            @Override
            protected void convert(BaseViewHolder helper, SysMessageBean.SysMessageInfo item) {
                // Concatenating with an empty string turns the creation time into text whatever
                // its type, so setText always receives a string.
                helper.setText(com.ralbefen.R.id.text_item_class_message_time, item.getCreateTime() + "");
                helper.setText(com.ralbefen.R.id.text_item_message_content, item.getContent());
            }

        };
        swipeRefreshLayout.setOnRefreshListener(this);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        messageAdapter.setOnLoadMoreListener(this,recycleViewMessage);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleViewMessage.setLayoutManager(layoutManager);
        recycleViewMessage.setAdapter(messageAdapter);
        messageAdapter.setEmptyView(com.ralbefen.R.layout.empty_view, recycleViewMessage);
        messageAdapter.setLoadMoreView(new CustomLoadMoreView(1));
        findMessage();
    }

    @Override
    protected int getLayoutResID() {
        return com.ralbefen.R.layout.activity_class_message;
    }

    @OnClick(R.id.imgv_base_title_back_id)
    public void onViewClicked(View view) {
        // Every click passes through Hook before the switch decides what to do.
        Hook.getInstance().hookClick(view);
        switch (view.getId()) {
            case R.id.imgv_base_title_back_id:
                finish();
                break;
        }
    }

    /**
     * Builds the current page, fills the adapter and updates the load-more state from the reported
     * total count.
     */
    private void findMessage() {
        SysMessageBean sysMessage=new SysMessageBean();
        sysMessage.setTotalCount(10);
        sysMessage.setTotalPageCount(10);
        sysMessage.addTempList(10);
        // The refresh spinner is stopped before the result is checked, so it stops even when
        // nothing is loaded.
        swipeRefreshLayout.setRefreshing(false);
        sysMessageInfoList = sysMessage.getSysMessage();
        // On a null or empty list the adapter is left as it is, and load-more is neither completed
        // nor ended.
        if (sysMessageInfoList != null && sysMessageInfoList.size() > 0) {
            if (pageNo == 1) {
                messageAdapter.setNewData(sysMessageInfoList);
            } else {
                messageAdapter.addData(sysMessageInfoList);
            }
            // With a total count of 10, a first page of 10 items brings the adapter to 10, so
            // loadMoreEnd stops further paging. Fewer items call loadMoreComplete, which allows
            // another request.
            if (messageAdapter.getData().size() >= sysMessage.getTotalCount()) {
                messageAdapter.loadMoreEnd();
            } else {
                messageAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void onRefresh() {
        // new Handler() binds to the looper of the calling thread, which is the UI thread for
        // refresh callbacks, so findMessage runs there one second later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // pageNo must be reset before findMessage runs so that the list is replaced and
                // not appended to.
                pageNo = 1;
                findMessage();
            }
        }, 1000);

    }

    @Override
    public void onLoadMoreRequested() {
        // The next page is appended to the list.
        recycleViewMessage.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Incremented before the load so that findMessage sees a page above 1 and calls
                // addData.
                pageNo++;
                findMessage();
            }
        }, 1000);
    }
}
