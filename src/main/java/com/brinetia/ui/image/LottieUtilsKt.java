/*
 * Loads a Lottie animation composition from a raw resource id inside Compose. The single method
 * wraps the id in a raw-resource spec and remembers the composition through Lottie's Compose
 * helper. It then returns the composition's current value. The work sits inside a replaceable
 * group and emits trace events only while tracing is active.
 */
package com.brinetia.ui.image;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.compose.LottieCompositionSpec;
import com.airbnb.lottie.compose.RememberLottieCompositionKt;

public final class LottieUtilsKt {

    /**
     * Retrieve composition from raw id.
     */
    public static LottieComposition getLottieComposition(int rawItem, Composer composer) {
        composer.startReplaceableGroup(-1960474270);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1960474270, 0, -1,
                    "com.brinetia.ui.image.LottieUtils.getLottieComposition (LottieUtils.kt:10)");
        }
        // The value is read from state, so it can be null until loading finishes. Reading it here
        // lets the caller recompose once the composition arrives.
        LottieComposition result = RememberLottieCompositionKt.rememberLottieComposition(LottieCompositionSpec.RawRes.box_impl(LottieCompositionSpec.RawRes.constructor_impl(rawItem)),
                null, null, null, null, null, composer, 0, 62).getValue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Closes the group opened at the start, which keeps the composer's groups balanced before
        // returning.
        composer.endReplaceableGroup();
        return result;
    }
}
