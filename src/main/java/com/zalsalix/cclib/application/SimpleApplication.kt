/*
 * An application base for Tinker hot patching that enables all patch types and hands
 * TinkerApplication the given delegate.
 */
package com.zalsalix.cclib.application

import com.tencent.tinker.loader.app.TinkerApplication
import com.tencent.tinker.loader.shareutil.ShareConstants

open class SimpleApplication(delegateClassName: String): TinkerApplication(ShareConstants.TINKER_ENABLE_ALL, delegateClassName,
    "com.tencent.tinker.loader.TinkerLoader", false)
