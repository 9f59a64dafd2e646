/*
 * Serializable, so a card can travel in an Intent or Bundle; state and endDate stay strings as
 * received, with no date parsing here.
 */
package com.ralbefen.bean;

import java.io.Serializable;

/**
 * One study card of the account (validityCard): state "1" valid until endDate, "3" expired, else frozen.
 */
public class StudyCardBean implements Serializable {
    private String cardName;
    private String state;
    private String endDate;

    public String getCardName() {
        return cardName;
    }

    public String getState() {
        return state;
    }

    public String getEndDate() {
        return endDate;
    }
}
