/*
 * Composables that draw an integer as text inside a circle. CircledNumber fills and outlines the
 * circle in a given color, or in palette colors when selected, and centers the number in a Box
 * layout node. CircledNumberPreview renders CircledNumberSingletons' preview content inside
 * UiTheme. Both track argument changes in bit fields, skip their body when nothing changed, and
 * register a restart object with the composer; CircledNumber also resolves omitted arguments from
 * MaterialTheme.
 */
package com.brinetia.ui.view.drawable;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;

import com.brinetia.hex.view.compose.ComposableNode;
import com.brinetia.hex.view.compose.ComposeNodeFactory;
import com.brinetia.hex.view.compose.milestone.CurrentDensity;
import com.brinetia.hex.view.compose.milestone.TraceEventsEnabled;
import com.brinetia.ui.style.ColorPalette;
import com.brinetia.ui.style.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class CircledNumberKt {
	/**
	 * The preview has no parameters of its own, so it skips only when changed is 0 and the
	 * composer allows skipping.
	 */
	public static final void CircledNumberPreview(Composer composer, int changed) {
		Composer restartComposer = composer.startRestartGroup(874342567);
		if (changed == 0 && restartComposer.getSkipping()) {
			restartComposer.skipToGroupEnd();
		} else {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(874342567, changed, -1,
						"com.brinetia.ui.view.drawable.CircledNumberPreview (CircledNumber.kt:21)");
			}
			ThemeKt.UiTheme(false, CircledNumberSingletons.getPreviewContent(), restartComposer, 48, 1);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}
		ScopeUpdateScope scope = restartComposer.endRestartGroup();
		if (scope != null) {
			scope.updateScope(new CircledNumberPreviewRestart(changed));
		}
	}

	/**
	 * Parameter i owns three bits from bit 3i+1 in changed and dirty: value 0xe, modifier 0x70,
	 * color 0x380, style 0x1c00, isSelected 0xe000. Same sets a slot's low bit, different its
	 * middle bit and static both; for the modifier these are 16, 32 and 48.
	 */
	public static final void CircledNumber(int value, Modifier modifier, long color, TextStyle style,
			boolean isSelected, Composer composer, int changed, int defaults) {
		Composer restartComposer = composer.startRestartGroup(-131956930);
		// Change-tracking bits for each parameter
		int dirty;
		// Defaults bit 1 marks value as omitted; defaults bits 2, 4, 8 and 16 do the same for
		// modifier, color, style and isSelected.
		if ((defaults & 1) != 0) {
			dirty = changed | 6;
		} else if ((changed & 0xe) == 0) {
			dirty = (restartComposer.changed(value) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		int modifierDefault = defaults & 2;
		Modifier currentModifier;
		if (modifierDefault != 0) {
			dirty |= 0x30;
			currentModifier = modifier;
		} else if ((changed & 0x70) == 0) {
			currentModifier = modifier;
			dirty |= restartComposer.changed(modifier) ? 32 : 16;
		} else {
			currentModifier = modifier;
		}
		if ((changed & 0x380) == 0) {
			// A defaulted color is recorded as same (128) without comparing the passed value;
			// otherwise the comparison picks 256 or 128. Style below follows the same rule with
			// 2048 and 1024.
			dirty |= (defaults & 4) == 0 && restartComposer.changed(color) ? 256 : 128;
		}
		TextStyle currentStyle;
		if ((changed & 0x1c00) == 0) {
			int styleFlag;
			if ((defaults & 8) == 0) {
				currentStyle = style;
				if (restartComposer.changed(style)) {
					styleFlag = 2048;
				} else {
					styleFlag = 1024;
				}
			} else {
				currentStyle = style;
				styleFlag = 1024;
			}
			dirty |= styleFlag;
		} else {
			currentStyle = style;
		}
		int selectedDefault = defaults & 0x10;
		if (selectedDefault != 0) {
			dirty |= 0x6000;
		} else if ((0xe000 & changed) == 0) {
			dirty |= restartComposer.changed(isSelected) ? 16384 : 8192;
		}
		// 0xb6db keeps bit 0 and each slot's outer two bits. 9362 is 2+16+128+1024+8192, every
		// slot same with bit 0 clear, so static slots also match, while any different slot or a
		// set bit 0 runs the body.
		if ((0xb6db & dirty) == 9362 && restartComposer.getSkipping()) {
			restartComposer.skipToGroupEnd();
		} else {
			restartComposer.startDefaults();
			// With changed bit 0 set and the composer reporting valid defaults, the defaults group
			// is skipped and the passed arguments are used as they are. The slots of defaulted
			// color and style are cleared to 0, meaning uncertain.
			if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
				restartComposer.skipToGroupEnd();
				if ((defaults & 4) != 0) {
					dirty &= ~0x380;
				}
				dirty = (defaults & 8) != 0 ? dirty & ~0x1c00 : dirty;
			} else {
				// Otherwise the defaults are evaluated: the modifier becomes Modifier.Companion,
				// color the theme primary, style the theme h5 and isSelected false. The color and
				// style slots are cleared to uncertain.
				if (modifierDefault != 0) {
					currentModifier = Modifier.Companion;
				}
				if ((defaults & 4) != 0) {
					color = MaterialTheme.INSTANCE.getColors(restartComposer, MaterialTheme.$stable).getPrimary_0d7_KjU();
					dirty &= ~0x380;
				}
				if ((defaults & 8) != 0) {
					currentStyle = MaterialTheme.INSTANCE.getTypography(restartComposer, MaterialTheme.$stable).getH5();
					dirty &= ~0x1c00;
				}
				if (selectedDefault != 0) {
					isSelected = false;
				}
			}
			restartComposer.endDefaults();
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-131956930, dirty, -1,
						"com.brinetia.ui.view.drawable.CircledNumber (CircledNumber.kt:31)");
			}
			// The background and the 1 dp border share the circle shape. When selected, the fill
			// is the palette surface and the border the palette background; otherwise both use
			// color, so the outline merges with the fill.
			Modifier boxModifier = BorderKt.border_xT4_qwU(BackgroundKt.background_bw27NRU(currentModifier,
					isSelected ? ColorPalette.getSurface() : color, RoundedCornerShapeKt.getCircleShape()),
					Dp.constructor_impl(1), isSelected ? ColorPalette.getBackground() : color,
					RoundedCornerShapeKt.getCircleShape());
			Alignment center = Alignment.Companion.getCenter();
			restartComposer.startReplaceableGroup(733328855);
			// Centered box measure policy with minimum-constraint propagation turned off.
			MeasurePolicy policy = BoxKt.rememberBoxMeasurePolicy(center, false, restartComposer, 6);
			Density density = (Density) CurrentDensity.get(restartComposer, -1323940314);
			LayoutDirection direction = restartComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
			ViewConfiguration configuration = restartComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
			Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
			Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(boxModifier);
			if (!(restartComposer.getApplier() instanceof Applier)) {
				ComposablesKt.invalidApplier();
			}
			restartComposer.startReusableNode();
			if (restartComposer.getInserting()) {
				restartComposer.createNode(constructor);
			} else {
				restartComposer.useNode();
			}
			restartComposer.disableReusing();
			// The Updater pushes the measure policy, density and layout direction into the node,
			// setting each only while inserting or when it differs from the stored value.
			Composer nodeComposer = Updater.constructor_impl(restartComposer);
			Updater.set_impl_2(nodeComposer, policy, ComposeUiNode.Companion.getSetMeasurePolicy());
			Updater.set_impl_2(nodeComposer, density, ComposeUiNode.Companion.getSetDensity());
			Updater.set_impl_2(nodeComposer, direction, ComposeUiNode.Companion.getSetLayoutDirection());
			ComposableNode.materialize(0, materializer,
					ComposeNodeFactory.createUpdater(ComposeUiNode.Companion, nodeComposer, configuration,
					restartComposer, restartComposer), restartComposer, 2058660585);
			BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
			String text = String.valueOf(value);
			restartComposer.startReplaceableGroup(-610703858);
			// A selected circle shows its number in the palette secondary color; otherwise the
			// number uses the theme's onPrimary color.
			long textColor = isSelected ? ColorPalette.getSecondary()
					: MaterialTheme.INSTANCE.getColors(restartComposer, MaterialTheme.$stable).getOnPrimary_0d7_KjU();
			restartComposer.endReplaceableGroup();
			// Shifting dirty left by 9 and masking with 0x380000 moves the style slot from 0x1c00
			// into Text's second change word, passing on whether the style changed.
			TextKt.Text__4IGK_g(text, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
					currentStyle, restartComposer, 0, dirty << 9 & 0x380000, 65530);
			// Closes, innermost first, the content group that materialize opened, the layout node, the
			// layout group that CurrentDensity.get opened and the Box group.
			restartComposer.endReplaceableGroup();
			restartComposer.endNode();
			restartComposer.endReplaceableGroup();
			restartComposer.endReplaceableGroup();
			if (TraceEventsEnabled.check(restartComposer)) {
				ComposerKt.traceEventEnd();
			}
		}
		ScopeUpdateScope scope = restartComposer.endRestartGroup();
		if (scope != null) {
			// The restart keeps the resolved modifier, color and style together with the original
			// changed and defaults.
			scope.updateScope(new CircledNumberRestart(value, currentModifier, color, currentStyle, isSelected,
					changed, defaults));
		}
	}
}
