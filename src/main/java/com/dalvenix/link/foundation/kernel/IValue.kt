package com.dalvenix.link.foundation.kernel

/**
 * A constant that stands for a plain value, e.g. an enum entry for its wire code.
 */
interface IValue<T> {
    fun toValue(): T
}
