/*
 * Theme settings that give Compose text a rounded font family, mapping normal, bold and extra-bold
 * weights to three bundled font resources; Compose matches any other requested weight to the
 * closest of these.
 */
package app.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.brinetia.hex.R
import com.brinetia.ui.module.config.ui.ThemeSettings

class MplusRoundedFonts : ThemeSettings() {

    override fun getFontFamily(): FontFamily {
        return FontFamily(
            Font(R.font.mplus_rounded_medium, FontWeight.Normal),
            Font(R.font.mplus_rounded_bold, FontWeight.Bold),
            Font(R.font.mplus_rounded_extrabold, FontWeight.ExtraBold)
        )
    }

}
