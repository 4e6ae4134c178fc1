/*
 * Opens the movie screen for an episode and shows its content fragment. The companion functions
 * can parse the episode first, fetch it by id, or pass it through unchanged. Each path puts an
 * EpisodeBean under the "EpisodeId" extra, and initContent reads that extra back to build the
 * fragment. When a request fails, no activity is started.
 */
package com.dalvenix.movie.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dalvenix.movie.ui.bean.EpisodeBean
import unnamed.ActivityMovieBinding
import unnamed.BvInfoRequest
import unnamed.BvInfoTask
import unnamed.BvParseRequest
import unnamed.BvParseTask
import unnamed.Colors
import unnamed.ContentMovieFragment
import unnamed.Episode
import unnamed.EpisodeConverter
import unnamed.PageCallbacks
import unnamed.StatusBarHelper
import unnamed.ViewIds

class MovieActivity : MovieBaseActivity<ActivityMovieBinding>() {
    var presenter: PageCallbacks? = null

    companion object {
        fun start(context: Context, episode: EpisodeBean, needParse: Boolean = true) {
            if (needParse) {
                BvParseTask().request(BvParseRequest(0, EpisodeConverter.toEpisodeInfo(episode))) {
                    // The activity opens only when parsing succeeds and returns an Episode.
                    // Otherwise the callback does nothing.
                    if (it.isSuccess() && it.getData() is Episode) {
                        val i = Intent(context, MovieActivity::class.java)
                        i.putExtra("EpisodeId", EpisodeConverter.toEpisodeBean((it.getData() as Episode).movie()))
                        context.startActivity(i)
                    }
                }
            } else {
                val i = Intent(context, MovieActivity::class.java)
                i.putExtra("EpisodeId", episode)
                context.startActivity(i)
            }
        }

        fun startWithId(context: Context, id: Int) {
            BvInfoTask().request(BvInfoRequest(id)) {
                if (it.isSuccess()) {
                    val i = Intent(context, MovieActivity::class.java)
                    // NEW_TASK lets the screen start from a context that is not an activity. The
                    // start function above does not set this flag.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    i.putExtra("EpisodeId", EpisodeConverter.toEpisodeBean(it.getData()))
                    context.startActivity(i)
                }
            }
        }
    }

    override fun initContent() {
        val episode: EpisodeBean? = intent.getParcelableExtra("EpisodeId")
        val fragment = ContentMovieFragment.newInstance(0, episode)
        // initContent runs inside the base onCreate, so a presenter assigned after that point
        // never reaches this fragment.
        fragment.setListener(presenter)
        supportFragmentManager
            .beginTransaction()
            .replace(ViewIds.content_layout, fragment)
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after the base onCreate, so it replaces the dark-text setting made there.
        StatusBarHelper.setDarkText(this, false)
        window?.navigationBarColor = resources.getColor(Colors.black)
    }

    override fun createBinding(): ActivityMovieBinding {
        return ActivityMovieBinding.inflate(layoutInflater)
    }
}
