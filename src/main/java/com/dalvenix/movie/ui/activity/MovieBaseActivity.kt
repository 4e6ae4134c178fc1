/*
 * Base activity for the movie screens that sets up view binding, status-bar spacing and lifecycle
 * hooks. onCreate first loads an optional MovieLifecycleListener through ServiceLoader. It then
 * inflates the subclass binding, sizes the status-bar placeholder, makes the bar transparent and
 * calls initContent. Each later lifecycle callback goes to the listener after the framework call.
 */
package com.dalvenix.movie.ui.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import java.util.ServiceLoader
import unnamed.Dimens
import unnamed.LayoutBinding
import unnamed.MovieLifecycleListener
import unnamed.StatusBarHelper
import unnamed.ViewIds

abstract class MovieBaseActivity<T : LayoutBinding> : AppCompatActivity() {
    var lifecycleListener: MovieLifecycleListener? = null
    @get:JvmName("binding")
    lateinit var binding: T

    fun getBinding(): T = binding

    private fun loadLifecycleListener() {
        val value = ServiceLoader.load(MovieLifecycleListener::class.java)
        // Only the first registered implementation is used. With none, the listener stays null and
        // every forwarding call is skipped.
        lifecycleListener = value.firstOrNull()
    }
    
    private fun applyStatusBarHeight() {
        // The placeholder is optional, so layouts without the status_bar id are left unchanged.
        val statusBarView = findViewById<View>(ViewIds.status_bar)
        if (statusBarView != null) {
            val lp = statusBarView.layoutParams
            lp.height = getStatusBarHeight()
            statusBarView.layoutParams = lp
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        loadLifecycleListener()
        // This runs before super.onCreate, so the listener sees the activity before any binding or
        // content exists.
        lifecycleListener?.onCreateBefore(this)
        super.onCreate(savedInstanceState)
        binding = createBinding()
        setContentView(binding.getRoot())
        applyStatusBarHeight()
        StatusBarHelper.transparent(window)
        StatusBarHelper.setDarkText(this, true)
        initContent()
        lifecycleListener?.onCreate(this)
    }

    open fun initContent() {
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleListener?.onDestroy(this)
    }

    override fun onPause() {
        super.onPause()
        lifecycleListener?.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        lifecycleListener?.onResume(this)
    }

    override fun onStart() {
        super.onStart()
        lifecycleListener?.onStart(this)
    }

    override fun onStop() {
        super.onStop()
        lifecycleListener?.onStop(this)
    }


    private fun getStatusBarHeight(): Int {
        var result = 0
        // getIdentifier returns 0 when the platform dimension is not found, and in that case the
        // app's dp_80 dimension is used instead.
        var resId = resources.getIdentifier("status_bar_height", "dimen", "android")
        result = if (resId != 0) {
            resources.getDimensionPixelSize(resId)
        } else {
            resources.getDimensionPixelSize(Dimens.dp_80)
        }
        return result
    }

    abstract fun createBinding(): T
}
