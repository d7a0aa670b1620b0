/*
 * Holds fixed named colors taken from AppColors once, when the object is first accessed; highlight
 * is lime at 70 percent opacity.
 */
package com.brinetia.ui.style

object ColorPalette {

    val primary = AppColors.getPrimary()
    val primaryVariant = AppColors.getSilver()
    val secondary = AppColors.getInk()
    val background = AppColors.getSilver()
    val surface = AppColors.getPink()
    val error = AppColors.getGold()
    val onPrimary = AppColors.getBlack()
    val onSecondary = AppColors.getSecondary()
    val onSurface = AppColors.getPink()
    val onBackground = AppColors.getGold()
    val highlight = AppColors.getLime().copy(alpha = .7f)
}
