package com.dalvenix.init

import com.igexin.sdk.PushService

/**
 * Adds nothing to PushService, only a type in this package.
 */
class TutuPushService : PushService() {
}
