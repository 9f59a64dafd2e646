// Stand-in for Tencent XG push's pass-through message (not served); the app reads none of it.
package com.tencent.android.tpush;

/**
 * Empty here; XG's message carries a title, content and custom content.
 */
public class XGPushTextMessage {
}
