/*
 * Composable that draws a Material Divider in the theme's highlight color with an optional
 * modifier. It skips its body when the modifier is known unchanged and registers a
 * BrinetiaDividerRestart so it can recompose on its own.
 */
package com.brinetia.ui.view.drawable;

import androidx.compose.material.DividerKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import com.brinetia.ui.style.ThemeColors;

public final class BrinetiaDividerKt {
	public static final void BrinetiaDivider(Modifier modifier, Composer composer, int changed, int defaults) {
		Composer restartComposer = composer.startRestartGroup(-1795533690);
		int modifierDefault = defaults & 1;
		int dirty;
		// A defaulted modifier is marked static (6); an uncertain slot asks the composer, which
		// gives different (4) or same (2).
		if (modifierDefault != 0) {
			dirty = changed | 6;
		} else if ((changed & 0xe) == 0) {
			dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		// Mask 0xb keeps bit 0 and the modifier slot's outer bits: 6 or 2 give 2 and allow
		// skipping, while 4 gives 0 and any set bit 0 gives 3.
		if ((dirty & 0xb) == 2 && restartComposer.getSkipping()) {
			restartComposer.skipToGroupEnd();
		} else {
			if (modifierDefault != 0) {
				modifier = Modifier.Companion;
			}
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-1795533690, dirty, -1,
						"com.brinetia.ui.view.drawable.BrinetiaDivider (BrinetiaDivider.kt:9)");
			}
			DividerKt.Divider_oMI9zvI(modifier,
					ThemeColors.getHighlight(MaterialTheme.INSTANCE.getColors(restartComposer, MaterialTheme.$stable)),
					0.0F, 0.0F, restartComposer, dirty & 0xe, 12);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}
		ScopeUpdateScope scope = restartComposer.endRestartGroup();
		if (scope != null) {
			scope.updateScope(new BrinetiaDividerRestart(modifier, changed, defaults));
		}
	}
}
