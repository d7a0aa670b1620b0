package app.textview;

/**
 * Adds nothing to WeightTextView; the annotation only warns Kotlin callers.
 */
@kotlin.Deprecated(message = "Use BrinetiaTextView with app:textWeight=\"bold\"")
public class LegacyTextView extends WeightTextView {
}
