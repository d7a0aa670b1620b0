package app.textview;

import androidx.appcompat.widget.AppCompatTextView;

import app.fonts.FontWeights;

public class WeightTextView extends AppCompatTextView {

    public final void setTextWeight(int weight) {
        // Edit mode is true in layout previews, which keep the default typeface.
        if (!isInEditMode()) {
            setTypeface(FontWeights.typefaceFor(weight));
        }
    }

    protected WeightTextView() {
        super(null);
    }

}
