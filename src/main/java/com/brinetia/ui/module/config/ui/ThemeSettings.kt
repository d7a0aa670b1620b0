/*
 * Picks Material colors, extra colors, a font family and text styles from a single light/dark
 * flag. getColors and getCustomColors check isLightTheme on every call, so they follow later
 * changes to it. The typography getters hand off to builders that read the theme from
 * AppTheme.config rather than from this instance. So this object's flag and font only shape text
 * styles when it is the instance installed there.
 */
package com.brinetia.ui.module.config.ui

import androidx.compose.material.Typography
import androidx.compose.ui.text.font.FontFamily
import com.brinetia.common.di.lazy.LazyFactory
import com.brinetia.ui.style.AppColors
import com.brinetia.ui.style.ExtendedColors
import com.brinetia.ui.style.ExtendedTypography
import com.brinetia.ui.style.ThemeColors
import com.brinetia.ui.style.createExtendedTypography
import com.brinetia.ui.style.createTypography

open class ThemeSettings {

    /**
     * Starts as true, so light colors are chosen until something in this module sets it to false.
     */
    internal var isLightTheme by LazyFactory.create { true }

    fun getColors() = if (isLightTheme) ThemeColors.getLightColors() else ThemeColors.getDarkColors()

    /**
     * onDark is White in both branches; ThemeColors turns these fields into background, text,
     * highlight and border colors.
     */
    fun getCustomColors() = if (isLightTheme) ExtendedColors(
        /* secondaryBackground = */ AppColors.Lime,
        /* secondaryOnBackground = */ AppColors.Ink,
        /* tertiaryBackground = */ AppColors.Amber,
        /* tertiaryOnBackground = */ AppColors.Teal,
        /* onDark = */ AppColors.White,
    ) else ExtendedColors(
        /* secondaryBackground = */ AppColors.Teal,
        /* secondaryOnBackground = */ AppColors.Silver,
        /* tertiaryBackground = */ AppColors.Coral,
        /* tertiaryOnBackground = */ AppColors.Lime,
        /* onDark = */ AppColors.White,
    )

    /**
     * Open so a subclass can return another family; createTypography uses it as the default font
     * for every style.
     */
    open fun getFontFamily(): FontFamily {
        return FontFamily.Default
    }

    fun getTypography(): Typography = createTypography()

    fun getExtendedTypography(): ExtendedTypography = createExtendedTypography()
}
