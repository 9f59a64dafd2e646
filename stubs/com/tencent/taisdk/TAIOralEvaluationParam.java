/*
 * Stand-in for Tencent TAI's evaluation parameters (see TAIOralEvaluation).
 */
package com.tencent.taisdk;

import android.content.Context;

public class TAIOralEvaluationParam {
    public Context context;
    public String sessionId;
    public String appId;
    public String secretId;
    public String secretKey;
    public String token;
    public int serverType;
    public int workMode;
    public int evalMode;
    public int textMode;
    public int timeout;
    public int retryTimes;
    public int storageMode;
    public int fileType;
    public double scoreCoeff;
    public String refText;
}
