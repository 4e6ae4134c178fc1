/*
 * Declares the page identifiers used for routing and a serializable parameter holder for several
 * pages. Each PAGE_ID hands out its string through toValue for IValue. Each parameter class has
 * one @Keep field with a private setter, so outside code can read it but not assign it.
 */
package com.dalvenix.router.generate

import androidx.annotation.Keep
import com.dalvenix.link.foundation.kernel.IValue
import java.io.Serializable

/**
 * 页面链接和参数
 */

class PageLink {

    /**
     * toValue returns the stored string, not the constant name: APP_EPISODE yields
     * "app_select_episode" and APP_EPISODE_AD yields "app_movie_ad".
     */
    enum class PAGE_ID(val value: String) : IValue<String> {
        APP_COMMON_WEB("app_common_web"),
        APP_SPEED_UP("app_speed_up"),
        APP_SAFE_CHECK("app_safe_check"),
        APP_SPEED_CHECK("app_speed_check"),
        APP_SQUATTER_CHECK("app_squatter_check"),
        APP_FLOW_MONITOR("app_flow_monitor"),
        APP_VIDEO("app_video"),
        APP_MOVIE("app_movie"),
        APP_EPISODE("app_select_episode"),  // 选集
        APP_EPISODE_AD("app_movie_ad");     // 选集广告

        override fun toValue(): String {
            return value
        }
    }


    class AppCommonWebParam : Serializable {
        @Keep
        var url = ""
            private set
    }

    class AppVideoParam : Serializable {
        @Keep
        var groupId: String? = null
            private set
    }

    class AppMovieParam : Serializable {
        @Keep
        var movieID: Int? = null
            private set
    }

    class AppEpisodeParam : Serializable {
        @Keep
        var index: Int? = null
            private set
    }

    class AppEpisodeAdParam : Serializable {
        @Keep
        var movieID: Int? = null
            private set
    }
}
