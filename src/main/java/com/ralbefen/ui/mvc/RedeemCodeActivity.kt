/*
 * Screen where the user enters a redeem code and sees the codes already redeemed. On start it sets
 * up the recycler view and its adapter, then requests the record list. activateCode sends the
 * typed code; on success it reloads the list and shows a confirmation dialog. The adapter must be
 * assigned before any putData response arrives, because onNext dereferences it with !!. A success
 * result is also sent as JSON to the React side under the "cdkeySuccess" event.
 */
package com.ralbefen.ui.mvc

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import cn.drarovik.ccstudentsclient.business.bean.SubmitBean
import cn.drarovik.newstudent.ui.setting.mvc.bean.ResultList
import cn.drarovik.newstudent.ui.setting.mvc.bean.ResultList.RedeeInfo

import com.zalsalix.cclog.hook.Hook
import com.google.gson.Gson
import com.ralbefen.R
import com.ralbefen.base.BaseMvcActivity
import com.ralbefen.event.FinishActivityEvent
import com.ralbefen.net.NetObserver
import com.ralbefen.net.ProtocolBill
import com.ralbefen.rn.ReactToNativeModule
import com.ralbefen.ui.mvc.recycle.MoreRecyclerAdapter
import com.ralbefen.ui.mvc.recycle.StwRecyclerViewUtils
import com.ralbefen.ui.mvc.recycle.UIUtil
import com.ralbefen.ui.mvc.recycle.ViewHolder
import com.ralbefen.utils.CommonDialog

import kotlinx.android.synthetic.main.activity_redeemcode.*

import org.greenrobot.eventbus.EventBus

class RedeemCodeActivity : BaseMvcActivity() {

    /**
     * Stays null until InitDefaultAdapt runs, and putData's callback relies on it being set by
     * then.
     */
    internal var adapter: MoreRecyclerAdapter<RedeeInfo, ViewHolder>? = null


    override fun initView(savedInstanceState: Bundle?) {
        txtv_base_title_top_title_id.text = "激活兑换码"
        StwRecyclerViewUtils.InitRecyclerView(recyclerview, this)
        // Must come before putData() so the adapter exists when records return.
        InitDefaultAdapt()
        imgv_base_title_back_id.setOnClickListener {
            Hook.getInstance().hookClick(it)
            finish()
        }

        putData()
        // putData is asynchronous, so this runs first and shows the empty view until a non-empty
        // response hides it.
        empty_linear.visibility = View.VISIBLE

        btn_right.setOnClickListener {
            Hook.getInstance().hookClick(it)
            // Only a fully empty field is ignored; whitespace-only text is still sent for
            // activation.
            if (TextUtils.isEmpty(edit_num.text.toString())) {
                return@setOnClickListener
            }
            activateCode(edit_num.text.toString())
        }
    }

    private fun activateCode(code: String) {
        ProtocolBill.getInstance().bornCode(code).subscribe(object : NetObserver<SubmitBean>() {

            // A successful activation reloads the record list so the new code appears, then shows
            // the dialog.
            override fun onNext(o: SubmitBean) {
                text.visibility = View.GONE
                putData()
                showRedeemDialog(o)
            }

            // The error callback does nothing, so a failed activation leaves the input and list
            // unchanged.
            override fun onError(e: Throwable) {}

        })

    }

    private fun showRedeemDialog(o: SubmitBean) {
        // The whole result bean is serialized with Gson and sent as the event payload.
        val s = Gson().toJson(o)
        ReactToNativeModule.sendEvent(ReactToNativeModule.getInstance()!!, "cdkeySuccess", s)
        // The input is cleared so the same code is not resubmitted by another tap.
        edit_num.text.clear()
        var dialog = CommonDialog(this@RedeemCodeActivity, R.style.dialog, "恭喜您,兑换码激活成功。\n是否返回首页进行点读学习", object : CommonDialog.OnCloseListener {
            override fun onClick(dialog: Dialog, confirm: Boolean) {
                // Confirm posts FinishActivityEvent(1) for other listeners and closes this screen;
                // cancel only dismisses the dialog.
                if (confirm) {
                    EventBus.getDefault().post(FinishActivityEvent(1))
                    finish()
                } else {
                    dialog.dismiss()
                }

            }
        })
        dialog.setNegativeButtonTextColor("#F59323")
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setVisibilityTitle(View.GONE)
        dialog.show()
    }

    private fun putData() {
        ProtocolBill.getInstance().getExchargeRecord("1", "100").subscribe(object : NetObserver<ResultList>() {
            override fun onNext(bean: ResultList) {
                // A null list counts as size 0, so both null and empty responses show the empty
                // view.
                val size = bean.list?.size?:0
                if (size != 0) {
                    empty_linear.visibility = View.GONE
                    // The received list is handed to the adapter; an empty result leaves the
                    // previous items in place.
                    adapter!!.putList(bean.list)
                } else {
                    empty_linear.visibility = View.VISIBLE
                }
            }
        })
    }


    override fun getLayoutResID(): Int {
        return R.layout.activity_redeemcode
    }

    protected fun InitDefaultAdapt() {
        adapter = object : MoreRecyclerAdapter<RedeeInfo, ViewHolder>(this, R.layout.item_redeemcode) {
            override fun onBindDataViewHolder(holder: ViewHolder, position: Int) {
                // mListData is the adapter's own list, filled through putList.
                val info = mListData.get(position)
                val number = holder.getView(R.id.number) as TextView
                val time = holder.getView(R.id.time) as TextView

                number.text = "兑换码:  " + info.activeCode
                // exchargeTime is formatted as year/month/day hour:minute.
                time.text = "激活时间:  " + UIUtil.longToDate(info.exchargeTime, "yyyy/MM/dd HH:mm")
            }
        }
        recyclerview.adapter = adapter
    }

    override fun onStop() {
        // The hook is notified before the base class handles onStop.
        Hook.getInstance().activityStop(this)
        super.onStop()
    }

    override fun onDestroy() {
        UIUtil.isHideSoft(this)
        super.onDestroy()
    }




}
