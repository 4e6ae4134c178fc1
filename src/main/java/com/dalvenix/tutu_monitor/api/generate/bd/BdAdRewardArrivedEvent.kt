/*
 * Holds an ad reward event that records whether the reward arrived, along with the eventstamp and
 * slot code.
 */
package com.dalvenix.tutu_monitor.api.generate.bd

import androidx.annotation.Keep
import unnamed.DefaultHolder

class BdAdRewardArrivedEvent {
    /**
     * 唯一标识串
     */
    @Keep
    private var eventstamp: String = ""

    /**
     * 领取奖励结果
     */
    @Keep
    private var reward: Boolean = false

    /**
     * 广告代码位
     */
    @Keep
    private var code: String? = null

    @Keep
    private var eventId: String = "ad_reward_arrived"

    fun setEventstamp(eventstamp: String) {
        this.eventstamp = eventstamp
    }
    /**
     * The reward flag defaults to false, so an event that never goes through this setter reports
     * no reward.
     */
    fun setReward(reward: Boolean) {
        this.reward = reward
    }
    fun setCode(code: String) {
        this.code = code
    }
    override fun toString(): String = BdAdRewardArrivedEvent::class.simpleName + ": " + DefaultHolder.instance.serialize(this)
}
