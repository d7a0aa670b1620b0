/*
 * Declares a text view whose setTextWeight swaps in the typeface FontWeights returns for a weight.
 */
package app.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.fonts.FontWeights;

public class WeightTextView extends AppCompatTextView {

    public final void setTextWeight(int weight) {
        // isInEditMode is true in layout editor previews, and there the typeface lookup is
        // skipped.
        if (!isInEditMode()) {
            setTypeface(FontWeights.typefaceFor(weight));
        }
    }

    /**
     * Being protected, this constructor is only reachable from subclasses such as LegacyTextView.
     */
    protected WeightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
