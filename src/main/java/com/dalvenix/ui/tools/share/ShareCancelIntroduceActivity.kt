/*
 * Shows the cancel-share introduction: it sets up the title bar with a back button and places a
 * ShareCancelFragment into container_fragment.
 */
package com.dalvenix.ui.tools.share

import com.dalvenix.R
import com.dalvenix.ui.BaseActivity
import unnamed.ActivityShareCancelIntroduceBinding
import unnamed.ShareCancelFragment

class ShareCancelIntroduceActivity : BaseActivity<ActivityShareCancelIntroduceBinding>(){
    override fun createBinding(): ActivityShareCancelIntroduceBinding {
        return ActivityShareCancelIntroduceBinding.inflate(layoutInflater)
    }

    override fun onInitData() {
        super.onInitData()
        binding.titleBar.setTitle(getString(R.string.share_cancel_title))
        binding.titleBar.setShowMenu(false)
        this.setStatusBarLight(true)
        binding.titleBar.setShowBack(true)
        // The fragment is added in every onInitData call, with no check for one already in the
        // container.
        supportFragmentManager
            .beginTransaction()
            .add(R.id.container_fragment, ShareCancelFragment())
            .commit()
    }
}
