/*
 * Sends iv_left taps on a result screen to goBack.
 */
package com.ralbefen.ui.login.viewcontrol;

import android.view.View;

import com.ralbefen.R;
import com.ralbefen.base.ViewControl;

public class TestResultVC extends ViewControl {

    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.iv_left: goBack(v);
                break;
        }
    }

}
