/*
 * Stand-in for Lottie's LottieCompositionSpec: only the raw-resource form, with the two static
 * members that com.brinetia.ui.image.LottieUtilsKt calls.
 */
package com.airbnb.lottie.compose

sealed interface LottieCompositionSpec {

    /**
     * A plain class here, unlike the library's value class, so equal resIds don't make equal
     * specs.
     */
    class RawRes(val resId: Int) : LottieCompositionSpec {
        companion object {
            @JvmStatic
            fun constructor_impl(resId: Int): Int = resId

            @JvmStatic
            fun box_impl(resId: Int): RawRes = RawRes(resId)
        }
    }
}
