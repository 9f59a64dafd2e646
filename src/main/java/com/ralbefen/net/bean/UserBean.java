/*
 * Read-only, Serializable account record: every field is a String filled only through
 * deserialization, since there are no setters or constructor, so even values such as is_register
 * and sex are text. The underscore names (sub_account_id, is_register) sit beside camelCase ones,
 * so the serialized keys must match each field name exactly as written.
 */
package com.ralbefen.net.bean;

import java.io.Serializable;

/**
 * The account as login, getConfigData, get_user_info and get_sub_account_info return it.
 */
public class UserBean implements Serializable {
    private String token;
    private String userId;
    private String sub_account_id;
    private String is_register;
    private String userMobile;
    private String headKey;
    private String sex;
    private String birthDay;
    private String name;
    /**
     * The three tencent fields come with the account; their getters hand them out as plain strings
     * to whoever holds the bean.
     */
    private String tencentSecretId;
    private String tencentSecretKey;
    private String tencentAppid;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getSub_account_id() {
        return sub_account_id;
    }

    public String getIs_register() {
        return is_register;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getHeadKey() {
        return headKey;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public String getName() {
        return name;
    }

    public String getTencentSecretId() {
        return tencentSecretId;
    }

    public String getTencentSecretKey() {
        return tencentSecretKey;
    }

    public String getTencentAppid() {
        return tencentAppid;
    }
}
