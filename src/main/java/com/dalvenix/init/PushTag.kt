package com.dalvenix.init

/**
 * The log tag of the push callbacks.
 */
internal const val TAG = "PushIntentService"
