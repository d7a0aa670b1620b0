/*
 * Wraps Compose's Text so that UI text takes its typography from MaterialTheme. StyledText
 * forwards every argument unchanged. The top-level functions and the StyledText object each fix
 * one theme style and pass the rest through, so changing a theme style changes every caller of
 * that wrapper.
 */
package com.brinetia.ui.view.text

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/**
 * Text in one of the theme's styles; the surrounding text style (body1, or a button's) unless
 * another is given.
 */
@Composable
fun StyledText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // An unspecified colour falls back to the style's colour and then to the local content colour.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = overflow,
        onTextLayout = onTextLayout,
        style = style
    )
}

/**
 * Fixes body1 even inside a button, where the plain StyledText default would pick up the button
 * style.
 */
@Composable
fun BodyText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
) = StyledText(text, modifier, MaterialTheme.typography.body1, color, textAlign)

/**
 * Uses h4. With no textAlign parameter, the text keeps the style's alignment.
 */
@Composable
fun Title(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
) = StyledText(text, modifier, MaterialTheme.typography.h4, color)

/**
 * The other text styles of the theme.
 */
object StyledText {

    // Text beyond maxLines ends with an ellipsis; with the default of Int.MAX_VALUE lines, nothing
    // is cut. There is no modifier parameter.
    @Composable
    fun LabelText(text: AnnotatedString, color: Color = Color.Unspecified, maxLines: Int = Int.MAX_VALUE) =
        StyledText(text, style = MaterialTheme.typography.body2, color = color, maxLines = maxLines, overflow = TextOverflow.Ellipsis)

    // Uses h2 and takes no modifier, colour or alignment.
    @Composable
    fun DisplayText(text: AnnotatedString) = StyledText(text, style = MaterialTheme.typography.h2)

    // Uses subtitle1, with modifier and colour in the same positional order as StyledText.
    @Composable
    fun CaptionText(text: AnnotatedString, modifier: Modifier = Modifier, color: Color = Color.Unspecified) =
        StyledText(text, modifier, MaterialTheme.typography.subtitle1, color)

    // Uses h3 and takes no modifier.
    @Composable
    fun HeadlineText(text: AnnotatedString, color: Color = Color.Unspecified, textAlign: TextAlign? = null) =
        StyledText(text, style = MaterialTheme.typography.h3, color = color, textAlign = textAlign)

    // Uses h5. Colour comes before modifier here, unlike CaptionText, so positional calls of the
    // two differ.
    @Composable
    fun SubheadText(text: AnnotatedString, color: Color = Color.Unspecified, modifier: Modifier = Modifier) =
        StyledText(text, modifier, MaterialTheme.typography.h5, color)
}
