/*
 * Maps the codes 1 to 3 to constants. FromValue falls back to INPUT rather than an unknown value,
 * so code 0 reads as INPUT (1).
 */
package com.dalvenix.movie.core

import com.dalvenix.link.foundation.kernel.IValue

enum class RECOMMEND_WORD_POSITION(val value: Int) : IValue<Int> {
    INPUT(1), HISTORY(2), TAG(3);

    override fun toValue(): Int = value

    companion object {
        @JvmStatic
        fun FromValue(value: Int): RECOMMEND_WORD_POSITION {
            return RECOMMEND_WORD_POSITION.values().find { it.value == value }
                ?: RECOMMEND_WORD_POSITION.INPUT
        }
    }
}
