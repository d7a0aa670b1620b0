/*
 * Builds Material Colors for the light and dark themes from AppColors, and adds extension getters
 * on Colors for the extra theme colors. The extension getters ignore their Colors receiver. They
 * read ExtendedColors from the ThemeSettings installed in AppTheme.config, so they follow that
 * object's light/dark flag, not the Colors they are called on.
 */
package com.brinetia.ui.style

import androidx.compose.material.Colors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color
import theming.AppTheme

object ThemeColors {
    fun getLightColors() : Colors {
        return lightColors(
            primary = AppColors.getPrimary(),
            primaryVariant = AppColors.getLight(),
            secondary = AppColors.getPrimaryDark(),
            secondaryVariant = AppColors.getIndigo(),
            surface = AppColors.getWhite(),
            background = AppColors.getWhite(),
            error = AppColors.getYellow(),
            onPrimary = AppColors.getWhite(),
            onSecondary = AppColors.getWhite(),
            onSurface = AppColors.getBlack(),
            onBackground = AppColors.getBlack(),
            onError = AppColors.getWhite()
        )
    }

    /**
     * Starts from the light set and overrides every slot except error and onError, so dark mode
     * keeps the yellow error color and white onError.
     */
    fun getDarkColors() : Colors {
        return getLightColors().copy(
            primary = AppColors.getPrimaryDark(),
            primaryVariant = AppColors.getIndigo(),
            secondary = AppColors.getPrimary(),
            secondaryVariant = AppColors.getLight(),
            background = AppColors.getBlack(),
            surface = AppColors.getBlack(),
            onPrimary = AppColors.getBlack(),
            onSecondary = AppColors.getBlack(),
            onSurface = AppColors.getWhite(),
            onBackground = AppColors.getWhite(),
            isLight = false,
        )
    }

    /**
     * Each getter builds a new ExtendedColors and turns the chosen field into a Color through
     * toULong. The getter names map to differently named fields: in light mode getTextColor gives
     * Lime (secondaryBackground) and getBorderColor gives Teal (tertiaryOnBackground).
     */
    fun Colors.getBackgroundColor(): Color {
        return Color(AppTheme.config.theme.getCustomColors().onDark.toULong())
    }

    fun Colors.getTextColor(): Color {
        return Color(AppTheme.config.theme.getCustomColors().secondaryBackground.toULong())
    }

    fun Colors.getSecondaryTextColor(): Color {
        return Color(AppTheme.config.theme.getCustomColors().secondaryOnBackground.toULong())
    }

    fun Colors.getHighlightColor(): Color {
        return Color(AppTheme.config.theme.getCustomColors().tertiaryBackground.toULong())
    }

    fun Colors.getBorderColor(): Color {
        return Color(AppTheme.config.theme.getCustomColors().tertiaryOnBackground.toULong())
    }
}
