/*
 * Holds one mobile network entry for the connectedMobiles list in BdLaunchEvent: the network type,
 * operator profile number, operator name and an operator ID made of MCC and MNC.
 */
package com.dalvenix.tutu_monitor.api.generate.bd

import androidx.annotation.Keep
import unnamed.DefaultHolder

/**
 * Unlike the event classes here, this class has no eventId field.
 */
class BdConnectedMobileInfo {
    /**
     * 网络类型
     */
    @Keep
    private var commType: Int = 0

    /**
     * 运营商Profile号
     */
    @Keep
    private var profile: Int = 0

    /**
     * 运营商名字
     */
    @Keep
    private var operatorName: String = ""

    /**
     * 运营商ID mcc + mnc
     */
    @Keep
    private var operatorId: String = ""

    fun setCommType(commType: Int) {
        this.commType = commType
    }
    fun setProfile(profile: Int) {
        this.profile = profile
    }
    fun setOperatorName(operatorName: String) {
        this.operatorName = operatorName
    }
    /**
     * The operator name and ID default to empty strings rather than null.
     */
    fun setOperatorId(operatorId: String) {
        this.operatorId = operatorId
    }
    override fun toString(): String = BdConnectedMobileInfo::class.simpleName + ": " + DefaultHolder.instance.serialize(this)
}
