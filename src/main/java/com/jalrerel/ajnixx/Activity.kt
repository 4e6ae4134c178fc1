package com.jalrerel.ajnixx

import android.app.Application
import android.content.Context
import android.os.Bundle
import java.lang.ref.WeakReference

open class Activity : android.app.Activity() {

    public companion object {
        /**
         * Held weakly so a finished activity can still be garbage collected.
         */
        private var currentActivity = WeakReference<android.app.Activity?>(null)

        private external fun jni_bind(activity: android.app.Activity?, applicationContext: Context?)

        fun bindActivity(activity: android.app.Activity?) {
            this.currentActivity = WeakReference(activity)
            this.jni_bind(activity, activity?.applicationContext)
        }

        /**
         * Passes no activity, only the application context, for use before any activity exists.
         */
        fun bindApplication(application: Application?) {
            this.jni_bind(null, application?.applicationContext)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, so the most recently created activity is the one bound.
        Activity.bindActivity(this)
    }


}
