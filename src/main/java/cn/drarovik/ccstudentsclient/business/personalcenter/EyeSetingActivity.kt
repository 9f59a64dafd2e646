/*
 * Shows the eye-protection settings screen by returning its layout resource to BaseMvcActivity.
 */
package cn.drarovik.ccstudentsclient.business.personalcenter

import android.os.Bundle

import com.ralbefen.R
import com.ralbefen.base.BaseMvcActivity

/**
 * 护眼模式设置界面
 */
class EyeSetingActivity : BaseMvcActivity() {

    override fun getLayoutResID(): Int {
        return R.layout.activity_eye_seting
    }

    override fun initView(savedInstanceState: Bundle?) {
    }
}
