/*
 * Holds a secret key and secret id in package-visible fields behind getters and setters, next to
 * the public static string constants appId, soeAppId, hcmAppId and token.
 */
package com.ralbefen.bean;

public class PrivateInfo {
    String secretKey;
    String secretId;

    public static final String appId = "";
    public static final String soeAppId = "";
    public static final String hcmAppId = "";
    public static final String token = "";

    public String getSecretId() {
        return secretId;
    }

    public void setSecretId(String secretId) {
        this.secretId = "YOUR_SECRET_ID";
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = "YOUR_SECRET_KEY";
    }
}
