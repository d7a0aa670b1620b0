/*
 * Composables for a circular button. PlayButton draws a 70 dp circular Material Surface in the
 * palette error color, with a 1 dp onPrimary outline and content from PlayButtonSingletons.
 * PlayButtonPreview renders PlayButtonSingletons' preview content inside UiTheme. Each skips its
 * body when nothing changed and registers a restart object with the composer.
 */
package com.brinetia.ui.view.drawable;

import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import com.brinetia.ui.style.ColorPalette;
import com.brinetia.ui.style.ThemeKt;

import kotlin.jvm.functions.Function2;

public final class PlayButtonKt {
    /**
     * The preview has no parameters, so it skips only when changed is 0 and the composer allows
     * skipping.
     */
    public static final void PlayButtonPreview(Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(-1817372759);
        if (changed == 0 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1817372759, changed, -1,
                        "com.brinetia.ui.view.drawable.PlayButtonPreview (PlayButton.kt:20)");
            }
            ThemeKt.UiTheme(false, PlayButtonSingletons.getPreviewContent(), restartComposer, 48, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PlayButtonPreviewRestart(changed));
        }
    }

    public static final void PlayButton(Modifier modifier, Composer composer, int changed, int defaults) {
        Composer restartComposer = composer.startRestartGroup(-2015715424);
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier currentModifier;
        // A defaulted modifier (defaults bit 1) is marked static (6); an uncertain slot is settled
        // by the composer's comparison, 4 for different and 2 for same.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            currentModifier = modifier;
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        // 0xb isolates bit 0 and the modifier slot's outer bits. A result of 2 means same or
        // static with no forced recomposition, so the previous output is kept.
        if ((dirty & 0xb) == 2 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2015715424, changed, -1,
                        "com.brinetia.ui.view.drawable.PlayButton (PlayButton.kt:27)");
            }
            // Size comes first in the chain, so the 1 dp circular border is drawn on the 70 dp
            // box.
            Modifier buttonModifier = BorderKt.border_xT4_qwU(SizeKt.size_3ABfNKs(currentModifier, Dp.constructor_impl(70)),
                    Dp.constructor_impl(1), ColorPalette.getOnPrimary(), RoundedCornerShapeKt.getCircleShape());
            long surfaceColor = ColorPalette.getError();
            SurfaceKt.Surface_F_jzlyU(buttonModifier, RoundedCornerShapeKt.getCircleShape(), surfaceColor, 0L, null, 0.0F,
                    (Function2) PlayButtonSingletons.getContent(), restartComposer, 1573248, 56);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Holds currentModifier, which is already replaced by Modifier.Companion when the body
            // ran with a defaulted modifier, together with the original changed and defaults
            // flags.
            scope.updateScope(new PlayButtonRestart(currentModifier, changed, defaults));
        }
    }
}
