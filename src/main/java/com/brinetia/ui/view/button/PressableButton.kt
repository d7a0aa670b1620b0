/*
 * Draws a two-layer button that sinks when pressed. A fixed bottom slab carries the shadow, and a
 * top surface is lifted above it by a spacer whose height steps between pressOffset and 0. Both
 * surfaces report presses into one shared buttonPressed state. A self-relaunching effect moves
 * surfaceDistance one pressHeight per run toward its target, and bottomShape reshapes the slab's
 * top corners as it goes. Clicks from either surface pass through one handler, which toggles
 * checkable buttons before calling onClick. ButtonStyle supplies every colour, and a preview
 * composable exercises the options.
 */
package com.brinetia.ui.view.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.coerceAtMost
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.brinetia.ui.extension.highlight
import com.brinetia.ui.extension.surfaceBackground
import com.brinetia.ui.style.UiTheme

/**
 * A composable clickable button that simulates a 3D, pressable button.
 *
 * @param onClick The action to perform when the button is clicked. Receives the new checked state.
 * @param modifier Modifier for customizing the layout or appearance of the button's container.
 * @param content The text shown by the default content of the button.
 * @param cornerRadius The corner radius of the button, in percent.
 * @param pressOffset The maximum vertical distance the top surface moves on press.
 * @param pressHeight The distance the top surface moves per animation step.
 * @param buttonStyle The style to apply to the button, defining its colors. Defaults to [defaultButtonStyle].
 * @param borderStroke The border to draw around the button.
 * @param enabled Whether the button is enabled for user interaction.
 * @param isChecked Whether the button is checked, or null for a button without a checked state.
 * @param debugMode When true, the button surfaces are not pressable.
 * @param contentPadding The padding values for the clickable surface contents.
 * @param scope The [CoroutineScope] used to dispatch clicks.
 * @param contentComposable A composable lambda to display the content of the button.
 */
@Composable
fun PressableButton(
    onClick: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    content: AnnotatedString = AnnotatedString(""),
    cornerRadius: Int = 20,
    pressOffset: Dp = 6.dp,
    pressHeight: Dp = 1.5.dp,
    buttonStyle: ButtonStyle = defaultButtonStyle(),
    borderStroke: BorderStroke? = null,
    enabled: Boolean = true,
    isChecked: Boolean? = null,
    debugMode: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(horizontal = 24.dp),
    scope: CoroutineScope = rememberCoroutineScope(),
    contentComposable: @Composable RowScope.() -> Unit = {
        Text(text = content, color = buttonStyle.topColors.contentColor(enabled).value)
    },
) {

    // A button with a null isChecked keeps this at false, so its onClick always receives false.
    var checked by remember { mutableStateOf(isChecked ?: false) }

    // Clicks run in a launched coroutine, so onClick is not called inside the pointer handler
    // itself.
    val pressHandler: () -> Unit = {
        scope.launch {
            // Only checkable buttons toggle. The new value is set before onClick runs, so the
            // callback sees the state after the click.
            if (isChecked != null) {
                // The write goes to the remembered state, so the toggle survives recomposition.
                // Two quick clicks launch two coroutines and toggle twice.
                checked = !checked
            }
            // The delegated var reads the state each time, so checked is read when the coroutine
            // runs, not when the handler was built.
            onClick(checked)
        }
    }

    // Syncs an externally changed isChecked. When it becomes null, checked keeps its last value.
    LaunchedEffect(key1 = isChecked) {
        // The first run repeats the value that remember already took, so only later changes of
        // isChecked have an effect.
        if (isChecked != null) {
            // A new isChecked from the caller overrides whatever earlier clicks toggled.
            checked = isChecked
        }
    }

    // Starts in the released position, a full pressOffset above the bottom.
    var surfaceDistance by remember { mutableStateOf(pressOffset) }
    // Set by either surface through onPressedChange, so pressing either one drives the same
    // travel. It stays false until a press starts.
    var buttonPressed by remember { mutableStateOf(false) }

    // Keyed on both values, so each step changes surfaceDistance and relaunches this effect for
    // the next step. The steps stop once nextSurfaceDistance returns the same value. With the
    // defaults, a press goes 6 → 4.5 → 3 → 1.5 → 0 dp in four steps.
    LaunchedEffect(surfaceDistance, buttonPressed) {
        // Each run writes one step and ends. The write recomposes and relaunches the effect, so
        // the travel has no delay of its own. Releasing mid-press reverses from the current
        // distance; for example, 3dp climbs through 4.5 to 6.
        surfaceDistance = nextSurfaceDistance(buttonPressed, surfaceDistance, pressOffset, pressHeight)
    }

    // BoxWithConstraints exposes the incoming maxHeight that the surface height is derived from.
    // Both surfaces are stacked inside this box, aligned to its bottom.
    BoxWithConstraints(modifier = modifier) {
        // Leaves room for the press travel below the surfaces. A 56dp container with a 6dp offset
        // gives 50dp surfaces, and a container shorter than the offset gives zero-height surfaces
        // instead of a negative height.
        val surfaceHeight = (maxHeight - pressOffset).coerceAtLeast(0.dp)

        // The slab's shape is recomputed from surfaceDistance on every step, so its top corners
        // round off as the top surface sinks toward 0. Both surfaces share pressHandler and the
        // same buttonPressed setter.
        ButtonBottom(
            boxScope = this,
            surfaceShape = bottomShape(surfaceDistance, pressOffset, cornerRadius),
            surfaceHeight = surfaceHeight,
            cornerRadius = cornerRadius,
            enabled = enabled,
            buttonStyle = buttonStyle,
            onPressedChange = { pressed -> buttonPressed = pressed },
            debugMode = debugMode,
            onClick = pressHandler
        )
        // Composed after ButtonBottom so the top surface is drawn over the bottom slab.
        ButtonTop(
            boxScope = this,
            surfaceDistance = surfaceDistance,
            surfaceHeight = surfaceHeight,
            borderStroke = borderStroke,
            cornerRadius = cornerRadius,
            enabled = enabled,
            buttonStyle = buttonStyle,
            debugMode = debugMode,
            contentPadding = contentPadding,
            onPressedChange = { pressed -> buttonPressed = pressed },
            onClick = pressHandler,
            content = contentComposable
        )
    }
}

/**
 * The moving top surface is a Column aligned to the box's bottom, holding the surface and then a
 * spacer of surfaceDistance. The column is therefore surfaceHeight + surfaceDistance tall. With a
 * 56dp box and a 6dp offset, the released button gives 50 + 6 = 56 and the pressed button gives 50
 * + 0, resting on the same spot as the slab.
 */
@Composable
fun ButtonTop(
    boxScope: BoxScope,
    surfaceDistance: Dp,
    surfaceHeight: Dp,
    borderStroke: BorderStroke?,
    cornerRadius: Int,
    enabled: Boolean,
    buttonStyle: ButtonStyle,
    debugMode: Boolean,
    contentPadding: PaddingValues,
    onPressedChange: (Boolean) -> Unit,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    // Read through the delegate during composition, so a change of enabled recomposes with the
    // matching colour. The colour is then provided to the content as LocalContentColor.
    val contentColour by buttonStyle.topColors.contentColor(enabled)

    with(boxScope) {
        // Aligning the column to the bottom keeps the spacer under the surface, so a taller spacer
        // lifts the surface instead of pushing it down.
        Column(modifier = Modifier.align(Alignment.BottomCenter)) {
            // The Box stacks the background under the surface, so the base colour, not the slab,
            // sits behind any translucent top fill.
            Box {
                // Fills the area behind the top surface with the base color and no shadow. Only
                // the bottom slab casts a shadow.
                ButtonBackground(
                    surfaceHeight = surfaceHeight,
                    cornerRadius = cornerRadius,
                    color = buttonStyle.baseColor,
                    dropShadowColor = null,
                    dropShadowElevation = null
                )
                // Modifier order matters here. The border sits outside the clip, the highlight is
                // inside the clip and cut to the rounded shape, and the fill comes last so the
                // outline is drawn over it. In debugMode, pressable is false while enabled is
                // still passed on.
                PressableSurface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(surfaceHeight)
                        .then(
                            if (borderStroke != null) {
                                // The border is drawn with the same percentage shape as the clip,
                                // so it follows the rounded corners.
                                Modifier.border(borderStroke, RoundedCornerShape(cornerRadius))
                            } else Modifier
                        )
                        .clip(RoundedCornerShape(cornerRadius))
                        .highlight(buttonStyle.isHighlighted && enabled)
                        .surfaceBackground(buttonStyle.surfaceFill(enabled, false), buttonStyle.surfaceOverlay),
                    shape = RoundedCornerShape(cornerRadius),
                    colors = buttonStyle.topColors,
                    enabled = enabled,
                    pressable = !debugMode,
                    onPressedChange = onPressedChange,
                    onClick = onClick,
                    contentPadding = contentPadding,
                    content = {
                        CompositionLocalProvider(LocalContentColor provides contentColour) {
                            // The colour is provided around the caller's content, so a Text
                            // without its own colour takes the top surface's content colour.
                            content()
                        }
                    }
                )
            }
            // The spacer lifts the top surface by surfaceDistance above the bottom edge. At 0 it
            // covers the bottom slab completely, which reads as the pressed state.
            Spacer(modifier = Modifier.height(surfaceDistance))
        }
    }
}

/**
 * The fixed slab is a shadowed background plus a pressable surface, both surfaceHeight tall and
 * aligned to the box's bottom, so neither moves. Only the surface's clip follows surfaceShape; the
 * background keeps the plain cornerRadius shape.
 */
@Composable
fun ButtonBottom(
    boxScope: BoxScope,
    surfaceShape: RoundedCornerShape,
    surfaceHeight: Dp,
    cornerRadius: Int,
    enabled: Boolean,
    buttonStyle: ButtonStyle,
    onPressedChange: (Boolean) -> Unit,
    debugMode: Boolean,
    onClick: () -> Unit,
) {
    with(boxScope) {
        // shadowColor returns null for a disabled button, which makes ButtonBackground drop its
        // shadow modifier.
        ButtonBackground(
            modifier = Modifier.align(Alignment.BottomCenter),
            surfaceHeight = surfaceHeight,
            cornerRadius = cornerRadius,
            color = buttonStyle.baseColor,
            dropShadowColor = buttonStyle.shadowColor(enabled),
            dropShadowElevation = buttonStyle.shadowElevation
        )
        // This surface gets no content, so it only adds a pressable area and a fill clipped to the
        // changing shape.
        PressableSurface(
            modifier = Modifier
                .fillMaxWidth()
                .height(surfaceHeight)
                .align(Alignment.BottomCenter)
                .clip(surfaceShape)
                .highlight(buttonStyle.isHighlighted && enabled)
                .surfaceBackground(buttonStyle.surfaceFill(enabled, true), buttonStyle.surfaceOverlay),
            shape = surfaceShape,
            colors = buttonStyle.bottomColors,
            enabled = enabled,
            pressable = !debugMode,
            onPressedChange = onPressedChange,
            onClick = onClick
        )
    }
}

/**
 * A content-less Surface that fills the width at surfaceHeight. It provides the base colour behind
 * a surface and, when both shadow values are given, the drop shadow.
 */
@Composable
fun ButtonBackground(
    modifier: Modifier = Modifier,
    surfaceHeight: Dp,
    cornerRadius: Int,
    color: Color,
    dropShadowColor: Color?,
    dropShadowElevation: Dp?,
) {
    // The Int overload takes a percentage, so 20 means 20% of the shorter side, not 20dp.
    val shape = RoundedCornerShape(cornerRadius)
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .height(surfaceHeight)
            .then(
                if (
                    dropShadowColor != null &&
                    dropShadowElevation != null
                ) {
                    // The shadow is drawn only when both a color and an elevation are given.
                    Modifier.shadow(
                        elevation = dropShadowElevation,
                        shape = shape,
                        ambientColor = dropShadowColor,
                        spotColor = dropShadowColor
                    )
                } else Modifier
            ),
        shape = shape,
        color = color,
        content = { }
    )
}

/**
 * Shape of the bottom slab: the top corners shrink as the offset grows, the bottom corners keep [cornerRadius].
 */
fun bottomShape(surfaceDistance: Dp, pressOffset: Dp, cornerRadius: Int): RoundedCornerShape {
    // Dividing Dp by Dp gives a plain Float. The top corners are full at distance 0 and reach 0 at
    // half the offset. For example, 1.5dp over 6dp gives 0.5 and a top radius of 20 - 10 = 10.
    val scaleFactor = surfaceDistance / (pressOffset / 2)
    // Truncates toward zero and can go negative past half the offset (6dp gives 20 - 40 = -20), so
    // the value is clamped to 0..100 below.
    val topCornerRadius = cornerRadius - (scaleFactor * cornerRadius).toInt()
    // Only the top corners are clamped; the bottom two take cornerRadius as given. At distance 0,
    // scaleFactor is 0, so all four corners equal cornerRadius. With a pressOffset of 0 the
    // distance also stays 0, and 0/0 gives NaN, which toInt turns into 0, so the corners again
    // equal cornerRadius.
    return RoundedCornerShape(
        topStartPercent = topCornerRadius.coerceIn(0, 100),
        topEndPercent = topCornerRadius.coerceIn(0, 100),
        bottomEndPercent = cornerRadius,
        bottomStartPercent = cornerRadius
    )
}

/**
 * Moves the top surface one step towards its pressed (0) or released ([pressOffset]) position.
 */
fun nextSurfaceDistance(
    pressed: Boolean,
    surfaceDistance: Dp,
    pressOffset: Dp,
    pressHeight: Dp
): Dp {
    // Direction comes only from pressed, and the current distance decides whether a step is still
    // due. A reversal mid-travel therefore turns around from wherever the surface is. A
    // pressHeight of 0 returns the same distance, so the button never moves.
    return when {
        // Clamps the step so an offset that isn't a multiple of pressHeight still lands exactly on
        // 0 or pressOffset. Otherwise the effect would keep relaunching.
        pressed && surfaceDistance > 0.dp -> (surfaceDistance - pressHeight).coerceAtLeast(
            minimumValue = 0.dp
        )
        // Release mirrors the press: with a 6dp offset and a 4dp step, it climbs from 0 to 4 to 6,
        // and the second step is cut from 8 to 6.
        !pressed && surfaceDistance < pressOffset -> (surfaceDistance + pressHeight).coerceAtMost(
            maximumValue = pressOffset
        )
        else -> surfaceDistance
    }
}

/**
 * A composable that shows a preview of the toggle and pressable button options.
 *
 * @param states A list of boolean values representing different button states (darkTheme, pressable, isButtonChecked, isButtonEnabled)
 */
@Composable
internal fun PreviewPressableButton(states: ImmutableList<Boolean>) {

    // states must hold at least four entries, or this indexing throws.
    val darkTheme = states[0]
    val pressable = states[1]
    val isButtonChecked = states[2]
    val isButtonEnabled = states[3]
    // Enabled states get two colours, chosen by pressable. A disabled state gets an empty list,
    // which leaves the button without a gradient background.
    val dropShadowColor = if (isButtonEnabled && pressable) {
        listOf(
            Color.Magenta,
            Color.Yellow
        )
    } else if (isButtonEnabled && !pressable) {
        listOf(
            Color.DarkGray,
            Color.Gray,
        )
    } else emptyList()
    // A checked state only draws a 1dp magenta border; the previewed button itself gets no
    // isChecked.
    val borderColor = if (isButtonChecked) {
        Color.Magenta
    } else null

    // darkTheme reaches UiTheme, which sets the theme's light flag to its inverse before building
    // the colours.
    UiTheme(darkTheme) {
        PressableButton(
            onClick = { },
            modifier = if (dropShadowColor.size > 1) {
                // Applied to the container modifier, so the gradient fills the whole
                // BoxWithConstraints behind both surfaces.
                Modifier.background(Brush.verticalGradient(dropShadowColor))
            } else Modifier,
            content = AnnotatedString("Button"),
            borderStroke = borderColor?.let { BorderStroke(1.dp, it) },
            enabled = pressable,
        )
    }
}
