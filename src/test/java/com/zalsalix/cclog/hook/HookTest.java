/*
 * Checks that a click stores an event only for views the hook lists. In SettingActivity, clicking
 * the password row stores one event with id setting_pwd, and clicking the title's back arrow
 * stores nothing. The event table is emptied before the clicks and read after them through
 * CcLogTest.onIo, so the read comes after any store the clicks queued on the io thread.
 */
package com.zalsalix.cclog.hook;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.ralbefen.R;
import com.ralbefen.ui.mvc.SettingActivity;
import com.zalsalix.cclog.CcLogTest;
import com.zalsalix.cclog.datalog.db.CivaDataBase;
import com.zalsalix.cclog.datalog.db.CivaDataDao;
import com.zalsalix.cclog.datalog.db.EventBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HookTest {

    @Test
    public void aClickOnAViewThatDataJsonListsStoresItsEventId() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CivaDataDao dao = CivaDataBase.Companion.getCivaDatabase(app).civaDao();
        // The table is shared with other tests, so it is cleared first for the count of 1 to hold.
        CcLogTest.onIo(() -> {
            dao.clearEventData(dao.getEventDataList());
            return null;
        });
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();

        setting.findViewById(R.id.rlayout_pwd_setting).performClick();
        // Not listed: the title's back arrow.
        setting.findViewById(R.id.imgv_base_title_back_id).performClick();

        List<EventBean> events = CcLogTest.onIo(dao::getEventDataList);
        assertEquals(1, events.size());
        assertEquals("setting_pwd", events.get(0).getEventId());
    }
}
