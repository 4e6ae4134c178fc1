package com.dalvenix.init

import android.app.Activity
import android.os.Bundle
import com.igexin.sdk.GTServiceManager

class DalveNixActivity : Activity() {

    /**
     * Forwards creation to the push service manager; no layout is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GTServiceManager.getInstance().onActivityCreate(this)
    }

}
