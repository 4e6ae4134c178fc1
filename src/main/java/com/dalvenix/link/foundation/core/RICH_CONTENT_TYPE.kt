/*
 * Classifies rich content by integer code: text from 0, images at 0x1000 and video at 0x2000.
 * FromType turns a stored code back into an entry, and the flags test an entry's code.
 */
package com.dalvenix.link.foundation.core

import com.dalvenix.link.foundation.kernel.IValue
import unnamed.ContentTypes

enum class RICH_CONTENT_TYPE(val value: Int) : IValue<Int> {
    /**
     * 未知内容类型
     */
    UKNOWN(-1),

    /**
     * 纯文本内容类型
     */
    TEXT(0),

    /**
     * 图片内容类型
     */
    IMAGE(0x1000),

    /**
     * 视频内容类型
     */
    VIDEO(0x2000),
    ;

    override fun toValue(): Int = value

    /**
     * 是否为文本类型
     */
    val isText: Boolean
        get() = value in (TEXT.value until IMAGE.value)

    /**
     * 是否为图片类型
     */
    val isImage: Boolean
        get() = ContentTypes.matches(value, IMAGE.value)

    /**
     * 是否为视频类型
     */
    val isVideo: Boolean
        get() = ContentTypes.matches(value, VIDEO.value)

    companion object {
        // Unmatched codes, such as 0x1001, map to UKNOWN. Its -1 also fails isText, because text
        // spans only 0 until 0x1000.
        @JvmStatic
        fun FromType(v: Int) = RICH_CONTENT_TYPE.values().firstOrNull { it.value == v } ?: UKNOWN

    }
}
