/*
 * Builds the app's Material Typography and the extra button2 style from the ThemeSettings
 * installed in AppTheme.config. ThemeSettings.getTypography and getExtendedTypography call these
 * builders. getButton2 reaches the extra style through a Typography receiver it never reads. Each
 * call builds new styles, so a changed light/dark flag only shows in styles built after the
 * change.
 */
package com.brinetia.ui.style

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.brinetia.ui.style.ThemeColors.getSecondaryTextColor
import theming.AppTheme

/**
 * Goes through getExtendedTypography, which calls createExtendedTypography, so each call builds a
 * new ExtendedTypography.
 */
fun Typography.getButton2() =
    AppTheme.config.theme.getExtendedTypography().button2

/**
 * Styles not passed here keep Material's defaults but take defaultFontFamily. Headings and
 * overline use onBackground, subtitles and body text use the secondary text color, and button uses
 * onPrimary. For example, in dark mode h1 is White and body1 is Silver; in light mode they are
 * Black and Ink.
 */
fun createTypography(): Typography {
    val colors = AppTheme.config.theme.getColors()
    val fontFamily = AppTheme.config.theme.getFontFamily()
    return Typography(
        defaultFontFamily = fontFamily,
        h1 = TextStyle(
            color = colors.onBackground,
            fontWeight = FontWeight.Bold,
            fontSize = 40.sp,
            lineHeight = 44.sp,
        ),
        h2 = TextStyle(
            color = colors.onBackground,
            fontWeight = FontWeight.Bold,
            fontSize = 32.sp,
            lineHeight = 40.sp,
        ),
        h3 = TextStyle(
            color = colors.onBackground,
            fontWeight = FontWeight.Bold,
            fontSize = 24.sp,
            lineHeight = 32.sp,
        ),
        h4 = TextStyle(
            color = colors.onBackground,
            fontWeight = FontWeight.Bold,
            fontSize = 20.sp,
            lineHeight = 28.sp,
        ),
        h5 = TextStyle(
            color = colors.onBackground,
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp,
            lineHeight = 24.sp,
        ),
        subtitle1 = TextStyle(
            color = colors.getSecondaryTextColor(),
            fontWeight = FontWeight.Normal,
            fontSize = 11.sp,
            lineHeight = 16.sp,
        ),
        subtitle2 = TextStyle(
            color = colors.getSecondaryTextColor(),
            fontWeight = FontWeight.Bold,
            fontSize = 11.sp,
            lineHeight = 16.sp,
        ),
        body1 = TextStyle(
            color = colors.getSecondaryTextColor(),
            fontWeight = FontWeight.Normal,
            fontSize = 14.sp,
            lineHeight = 24.sp,
        ),
        body2 = TextStyle(
            color = colors.getSecondaryTextColor(),
            fontWeight = FontWeight.Bold,
            fontSize = 14.sp,
            lineHeight = 24.sp,
        ),
        button = TextStyle(
            color = colors.onPrimary,
            letterSpacing = .02.em,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 24.sp,
        ),
        overline = TextStyle(
            color = colors.onBackground,
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 16.sp,
            letterSpacing = .04.em
        )
    )
}

/**
 * Matches Material's button color and weight but uses 11sp instead of 16sp and sets no letter
 * spacing.
 */
fun createExtendedTypography(): ExtendedTypography {
    val colors = AppTheme.config.theme.getColors()
    return ExtendedTypography(
        button2 = TextStyle(
            color = colors.onPrimary,
            fontWeight = FontWeight.Bold,
            fontSize = 11.sp,
            lineHeight = 24.sp,
        )
    )
}
