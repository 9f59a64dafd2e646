// Stand-in for Tencent XG push's registration result (not served); the app reads none of it.
package com.tencent.android.tpush;

/**
 * Empty here; XG's result carries the device token and account.
 */
public class XGPushRegisterResult {
}
