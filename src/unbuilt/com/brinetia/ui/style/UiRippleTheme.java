/*
 * Supplies Compose Material ripple color and alpha, using an optional fixed color or else the
 * current Material theme's primary color. Both methods follow the same path: pick the base color,
 * read whether the theme is light, and pass both to the ripple theme companion's defaults. Each
 * runs inside a replaceable group and emits trace events only while tracing is active.
 */
package com.brinetia.ui.style;

import androidx.compose.material.MaterialTheme;
import androidx.compose.material.ripple.RippleAlpha;
import androidx.compose.material.ripple.RippleTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

/** Ripple theme using the given color, or the theme's primary color when none is set. */
public final class UiRippleTheme implements RippleTheme {
    public final Color color;

    public UiRippleTheme(Color color) {
        this.color = color;
    }

    @Override
    public final long defaultColor_WaAFU9c(Composer composer, int changed) {
        composer.startReplaceableGroup(1631815770);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1631815770, changed, -1,
                    "com.brinetia.ui.style.UiRippleTheme.defaultColor (Theme.kt:37)");
        }
        RippleTheme.Companion companion = RippleTheme.Companion_2;
        Color color = this.color;
        // The inner group surrounds the branch that may or may not read the theme, keeping the
        // composer's group structure consistent whether color is null or set.
        composer.startReplaceableGroup(1990658130);
        // A null color means the theme primary is read afresh on each call, so the ripple follows
        // theme changes.
        long baseColor = color == null ? MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable).getPrimary_0d7_KjU()
                : color.unbox_impl();
        composer.endReplaceableGroup();
        // isLight is read in both cases, so even a fixed color can yield different ripple colors
        // on light and dark themes.
        long rippleColor = companion.defaultRippleColor_5vOe2sY(baseColor,
                MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable).isLight());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // The outer group is closed only after the trace has ended, mirroring the order in which
        // they were opened.
        composer.endReplaceableGroup();
        return rippleColor;
    }

    @Override
    public final RippleAlpha rippleAlpha(Composer composer, int changed) {
        composer.startReplaceableGroup(-7592011);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-7592011, changed, -1, "com.brinetia.ui.style.UiRippleTheme.rippleAlpha (Theme.kt:44)");
        }
        RippleTheme.Companion companion = RippleTheme.Companion_2;
        Color color = this.color;
        composer.startReplaceableGroup(-1878824016);
        long baseColor = color == null ? MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable).getPrimary_0d7_KjU()
                : color.unbox_impl();
        composer.endReplaceableGroup();
        // Alpha is chosen the same way from the base color and the light or dark theme, so with a
        // fixed color the result still depends on isLight.
        RippleAlpha alpha = companion.defaultRippleAlpha_DxMtmZc(baseColor,
                MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable).isLight());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return alpha;
    }

    /** Overload with an extra marker argument; delegates to the main constructor. */
    public UiRippleTheme(Color color, int marker) {
        // The marker value is ignored, and the object is built exactly as the one-argument
        // constructor builds it.
        this(color);
    }
}
