/*
 * Checks that UiTheme applies the configured ThemeSettings to palette lightness, the title logo,
 * the surface colour and fonts in both palettes. It also checks the typography and custom colours
 * that ThemeSettings derives for each palette, and the defaults of UiConfig. Settings are global
 * through AppTheme.configure, so resetTheme restores the default config after every test.
 */
package com.brinetia.ui.style

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.runComposeUiTest
import app.compose.icons.TitleDrawables
import app.theme.MplusRoundedFonts
import app.theme.ThemeMarker
import com.brinetia.hex.R
import com.brinetia.ui.module.config.config.UiConfig
import com.brinetia.ui.module.config.ui.ThemeSettings
import com.brinetia.ui.style.ThemeColors.getBorderColor
import com.brinetia.ui.style.ThemeColors.getSecondaryTextColor
import features.DefaultFeatureConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.capture
import testing.setHostedContent
import theming.AppTheme

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ThemeTest {

    @After
    fun resetTheme() = AppTheme.configure(UiConfig())

    /**
     * Installs the settings, then composes a surface with a headline, body text and the title
     * logo. MaterialTheme colours and the logo resource are captured from inside the composition
     * and checked after rendering.
     */
    private fun themedScreen(darkTheme: Boolean, settings: ThemeSettings, name: String) = runComposeUiTest {
        AppTheme.configure(UiConfig(ThemeMarker(), settings))
        var colors: androidx.compose.material.Colors? = null
        var logo = 0
        setHostedContent {
            UiTheme(darkTheme = darkTheme) {
                colors = MaterialTheme.colors
                logo = TitleDrawables.getTitleDrawable(currentComposer)
                Surface {
                    Column {
                        Text("Hex theme", style = MaterialTheme.typography.h3)
                        Text("Body text", style = MaterialTheme.typography.body1)
                        Image(painterResource(logo), contentDescription = null)
                    }
                }
            }
        }
        onNodeWithText("Hex theme").assertExists()
        val image = capture(name)
        assertEquals(!darkTheme, colors!!.isLight)
        // The dark palette picks the dark title logo, and the light palette the plain one.
        assertEquals(if (darkTheme) R.drawable.hex_logo_brinetia_title_dark else R.drawable.hex_logo_brinetia_title, logo)
        // The top-left pixel is the surface: white in the light palette, black in the dark one.
        val expected = if (darkTheme) Color.Black else Color.White
        val pixel = org.jetbrains.skia.Bitmap.makeFromImage(image).getColor(1, 1)
        assertEquals(expected.toArgb(), pixel)
    }

    @Test
    fun uiThemeAppliesLightAndDarkPalettesWithBothFontSettings() {
        // Each settings class is rendered in both palettes, and every call runs its own compose
        // test.
        themedScreen(darkTheme = false, settings = ThemeSettings(), name = "theme-light")
        themedScreen(darkTheme = true, settings = ThemeSettings(), name = "theme-dark")
        themedScreen(darkTheme = false, settings = MplusRoundedFonts(), name = "theme-light-mplus")
        themedScreen(darkTheme = true, settings = MplusRoundedFonts(), name = "theme-dark-mplus")
    }

    @Test
    fun customColorsAndTypographyFollowThePalette() {
        val settings = ThemeSettings()
        AppTheme.configure(UiConfig(theme = settings))
        // The flag is flipped on the configured settings. Each getter reads the current flag, so
        // values fetched before a flip keep the old palette.
        settings.isLightTheme = true
        val light = settings.getCustomColors()
        val lightBody = settings.getTypography().body1.color
        assertEquals(Color(AppColors.Ink.toULong()), lightBody)
        assertEquals(Color(AppColors.Teal.toULong()), settings.getColors().getBorderColor())

        settings.isLightTheme = false
        val dark = settings.getCustomColors()
        assertNotEquals(light, dark)
        assertEquals(Color(AppColors.Silver.toULong()), settings.getTypography().body1.color)
        // In the dark palette, body text takes the secondary text colour and headings take white.
        assertEquals(settings.getColors().getSecondaryTextColor(), settings.getTypography().body1.color)
        assertEquals(Color.White, settings.getTypography().h1.color)
        assertEquals(AppColors.Lime, dark.tertiaryOnBackground)
        assertEquals(settings.getColors().onPrimary, settings.getExtendedTypography().button2.color)
        // A fresh instance in dark mode gives equal custom colours, so they follow the flag rather
        // than the instance.
        assertEquals(dark, ThemeSettings().apply { isLightTheme = false }.getCustomColors())
    }

    @Test
    fun uiConfigDefaultsToPlainSettingsAndNoProviders() {
        // By default, the config has DefaultFeatureConfig, plain settings with the default font
        // family, and a provider that returns an empty collection.
        val config = UiConfig()
        assertTrue(config.features is DefaultFeatureConfig)
        assertFalse(config.theme is MplusRoundedFonts)
        assertTrue(config.compositionProvider.invoke().isEmpty())
        assertEquals(androidx.compose.ui.text.font.FontFamily.Default, config.theme.getFontFamily())
    }
}
