/*
 * Holds one name and a selected flag; select reads false unless the input set it.
 */
package com.ralbefen.bean;

import java.io.Serializable;

/**
 * A user name registered under a mobile number (findUserNameByMobile).
 */
public class UserNameListBean implements Serializable {
    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }
}
