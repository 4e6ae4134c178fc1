/*
 * Declares native methods keyed by String. Four setters pair a key with a String, Double, Long or
 * Boolean value, getters return a String, Long, Double or Boolean for a key, and one method takes
 * only a flag.
 */
package com.dalvenix.link.foundation.native_

import androidx.annotation.Keep

// Class and method names are bound to the native library and must not change.
@Keep
class C3aaf8dfc476ac8099c11c20dbda91295 {
    external fun F20091ee3c55c3f03e6f26bd6f7528770(key: String): String
    external fun F2a88687777efd60dceda78c4aa158a0b(key: String, value: String)
    external fun F45c1f60c40cc60b26ecd223531a5cae4(key: String, value: Double)
    external fun F6647a183c2acd4a7f18826527abafa82(key: String): Long
    external fun F82770ff7ff38db26eaa087d11a0852e5(flag: Boolean)
    external fun F92ef6b428d90aa699c9485529a74dfcf(key: String, value: Long)
    /**
     * Three getters here share the key-to-Boolean signature, so the method name alone decides
     * which native routine runs.
     */
    external fun F98d5cde91938927024aa6fd87edf5259(key: String): Boolean
    external fun Fba8b058ccf02217187eb3c812b812f08(key: String, value: Boolean)
    external fun Fc16c87f0b1b16497cac7b95577d3627c(key: String): Double
    external fun Fdb68119b1c01b14a549bc0ba19b752f1(key: String): Boolean
    external fun Fe9d549784da68fb21005c42e6e0170c5(key: String): Boolean
}
