/*
 * Declares a deprecated text view that only forwards its context and attributes to WeightTextView.
 */
package app.textview;

import android.content.Context;
import android.util.AttributeSet;

@kotlin.Deprecated(message = "Use BrinetiaTextView with app:textWeight=\"bold\"")
public class LegacyTextView extends WeightTextView {
    public LegacyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
