/*
 * Picks the title logo drawable resource for the current theme. It returns the light variant when
 * the MaterialTheme colors report light and the dark variant otherwise. The work is wrapped in a
 * replaceable group and an optional trace section.
 */
package app.compose.icons;

import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.brinetia.hex.R;

public final class TitleDrawables {
    
    public static final int getTitleDrawable(Composer composer) {
        // The group key is the same as the trace key. Every start here needs the matching
        // endReplaceableGroup below, and the single exit keeps that pair balanced.
        composer.startReplaceableGroup(-730200836);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-730200836, 0, -1, "com.brinetia.hex.view.compose.shared.drawable.brinetiaTitle (BrinetiaTitle.kt:9)");
        }
        
        boolean isLight = MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable).isLight();
        
        int result;
        if (isLight) {
            result = R.drawable.hex_logo_brinetia_title;
        } else {
            result = R.drawable.hex_logo_brinetia_title_dark;
        }
        
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        
        return result;
    }
    
}
