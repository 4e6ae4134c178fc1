/*
 * Holds the result of one ad request: the eventstamp and slot code plus the request time, success
 * flag, failure message and error code. The four result fields are nullable and their setters
 * accept null, so a success report can leave message and errorCode null while a failure report
 * fills them.
 */
package com.dalvenix.tutu_monitor.api.generate.bd

import androidx.annotation.Keep
import unnamed.DefaultHolder

class BdAdLoadEvent {
    /**
     * 唯一标识串
     */
    @Keep
    private var eventstamp: String = ""

    /**
     * 广告代码位
     */
    @Keep
    private var code: String? = null

    /**
     * 广告拉取耗时
     */
    @Keep
    private var requestTime: Long? = null

    /**
     * 广告拉取结果
     */
    @Keep
    private var requestSuccess: Boolean? = null

    /**
     * 广告拉取失败原因，如请求失败的错误描述
     */
    @Keep
    private var message: String? = null

    /**
     * 拉取广告失败后的错误码
     */
    @Keep
    private var errorCode: Int? = null

    @Keep
    private var eventId: String = "ad_load"

    fun setEventstamp(eventstamp: String) {
        this.eventstamp = eventstamp
    }
    /**
     * This setter takes only non-null values, so code can leave its null default but cannot be set
     * back to null.
     */
    fun setCode(code: String) {
        this.code = code
    }
    fun setRequestTime(requestTime: Long?) {
        this.requestTime = requestTime
    }
    fun setRequestSuccess(requestSuccess: Boolean?) {
        this.requestSuccess = requestSuccess
    }
    fun setMessage(message: String?) {
        this.message = message
    }
    fun setErrorCode(errorCode: Int?) {
        this.errorCode = errorCode
    }
    override fun toString(): String = BdAdLoadEvent::class.simpleName + ": " + DefaultHolder.instance.serialize(this)
}
