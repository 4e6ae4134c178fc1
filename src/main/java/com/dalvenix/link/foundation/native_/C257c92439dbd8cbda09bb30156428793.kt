/*
 * Declares JNI methods whose bodies are in native code: five take a String, two take an Int, one
 * takes nothing, and two turn a ByteArray into a new ByteArray. Calling any of them throws
 * UnsatisfiedLinkError if no loaded native library has the matching symbol.
 */
package com.dalvenix.link.foundation.native_

import androidx.annotation.Keep

// Class and method names are bound to the native library and must not change.
@Keep
class C257c92439dbd8cbda09bb30156428793 {
    external fun F158551d9eb600ba227151c48d4673eae(text: String)
    external fun F17cf6d98d2214e546118e76d76323cba(text: String)
    external fun F25a3a3bcb3d33881fff547331ed50ed2()
    external fun F364368fea0410938535578ac8c99a77e(text: String)
    external fun F9785d3ecaf3e42c13ce2afd9bf3274e6(text: String)
    external fun Fa5d28676809770177ef80507ff3f5f34(text: String)
    external fun Faa7747e2d91eb1e0dd51de1ae7b36c3d(value: Int)
    external fun Fd34c2f981116c0e9361ae8f31f811cf4(data: ByteArray): ByteArray
    external fun Ff6735eea5145111c8553a9ecee1e7513(value: Int)
    external fun Fff85311e841a46f52a82c0bc4c760fbd(data: ByteArray): ByteArray
}
