/*
 * Declares every keyed setter and getter of C3aaf8dfc476ac8099c11c20dbda91295 under identical
 * names and signatures. It adds no-argument calls returning Boolean, String or Long, and one call
 * that maps a Boolean flag to a Boolean.
 */
package com.dalvenix.link.foundation.native_

import androidx.annotation.Keep

// Class and method names are bound to the native library and must not change.
@Keep
class C5bc60ecde7504983e9906e0f9aa59ed7 {
    /**
     * JNI builds each native symbol from package, class and method name, so these bind to
     * different native routines than the same-named methods in the other class.
     */
    external fun F20091ee3c55c3f03e6f26bd6f7528770(key: String): String
    external fun F28f653de83a7526642ac8edbcb226a23(): Boolean
    external fun F2a88687777efd60dceda78c4aa158a0b(key: String, value: String)
    external fun F45c1f60c40cc60b26ecd223531a5cae4(key: String, value: Double)
    external fun F46b8174793e1d3f142a29a3a003619ef(): String
    external fun F60f55cc5bbf4646f5e8397352bcee633(): Boolean
    external fun F6647a183c2acd4a7f18826527abafa82(key: String): Long
    external fun F82770ff7ff38db26eaa087d11a0852e5(flag: Boolean)
    external fun F89e507bb052ff4398556a71db834ba0a(): Long
    external fun F8d8fda15252b1eebd2e1d40d375fc8aa(): Boolean
    external fun F92ef6b428d90aa699c9485529a74dfcf(key: String, value: Long)
    external fun F98d5cde91938927024aa6fd87edf5259(key: String): Boolean
    external fun Fba8b058ccf02217187eb3c812b812f08(key: String, value: Boolean)
    external fun Fc16c87f0b1b16497cac7b95577d3627c(key: String): Double
    external fun Fdb68119b1c01b14a549bc0ba19b752f1(key: String): Boolean
    external fun Fe27226c7daad8eb7ba3754dd63d42420(flag: Boolean): Boolean
    external fun Fe9d549784da68fb21005c42e6e0170c5(key: String): Boolean
    external fun Ffc324387c866595c27408b3c28668100(): Boolean
}
