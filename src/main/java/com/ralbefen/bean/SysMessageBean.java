/*
 * Builds a page of messages in memory. The caller sets the totals, and addTempList appends
 * generated entries to the single list, which getSysMessage hands out directly.
 */
package com.ralbefen.bean;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A page of system messages with the totals of the list (SysMessageActivity). No endpoint serves
 * them; addTempList fills the page with local placeholder messages.
 */
public class SysMessageBean implements Serializable {
    private int totalCount;
    private int totalPageCount;
    /**
     * Final and created here, so the list is never null, and callers that add to getSysMessage
     * change this page.
     */
    private final List<SysMessageInfo> sysMessage = new ArrayList<>();

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalPageCount(int totalPageCount) {
        this.totalPageCount = totalPageCount;
    }

    public List<SysMessageInfo> getSysMessage() {
        return sysMessage;
    }

    /**
     * Adds count placeholder messages dated now.
     */
    public void addTempList(int count) {
        // Formatted once per batch, so all messages added in one call share the same minute, in
        // the device's default time zone.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        for (int i = 0; i < count; i++) {
            SysMessageInfo info = new SysMessageInfo();
            info.createTime = now;
            // Numbering continues from the current size: with 3 messages, addTempList(2) adds
            // 系统消息4 and 系统消息5.
            info.content = "系统消息" + (sysMessage.size() + 1);
            sysMessage.add(info);
        }
    }

    public static class SysMessageInfo implements Serializable {
        private String createTime;
        private String content;

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }
    }
}
