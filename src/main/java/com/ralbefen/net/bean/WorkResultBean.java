/*
 * A list row whose adapter view type comes from a string code: "1" gives type 1, and any other
 * value, null included, gives 0.
 */
package com.ralbefen.net.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class WorkResultBean implements MultiItemEntity {
    private String type = "";

    public WorkResultBean(String type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        if ("1".equals(type)) {
            return 1;
        } else {
            return 0;
        }
    }


    //0：未读音答案；1：已读音答案
}
