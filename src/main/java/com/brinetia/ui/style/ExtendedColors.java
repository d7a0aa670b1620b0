package com.brinetia.ui.style;

import androidx.compose.ui.graphics.Color;

/** Theme colors in addition to the Material palette, stored as packed {@link Color} values. */
public final class ExtendedColors {
    /**
     * Each field is a packed Color long, so two instances are equal exactly when all five packed
     * values match.
     */
    public final long secondaryBackground;
    public final long secondaryOnBackground;
    public final long tertiaryBackground;
    public final long tertiaryOnBackground;
    public final long onDark;

    public ExtendedColors(long secondaryBackground, long secondaryOnBackground, long tertiaryBackground,
            long tertiaryOnBackground, long onDark) {
        this.secondaryBackground = secondaryBackground;
        this.secondaryOnBackground = secondaryOnBackground;
        this.tertiaryBackground = tertiaryBackground;
        this.tertiaryOnBackground = tertiaryOnBackground;
        this.onDark = onDark;
    }

    public final long getOnDark() {
        return onDark;
    }

    public final long getSecondaryBackground() {
        return secondaryBackground;
    }

    public final long getSecondaryOnBackground() {
        return secondaryOnBackground;
    }

    public final long getTertiaryBackground() {
        return tertiaryBackground;
    }

    public final long getTertiaryOnBackground() {
        return tertiaryOnBackground;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExtendedColors)) {
            return false;
        }
        ExtendedColors other = (ExtendedColors) o;
        // Fields are compared in declaration order and the first mismatch returns false. A new
        // field must be added to equals, hashCode and toString together, or equal instances could
        // hash differently.
        if (!Color.equals_impl0(secondaryBackground, other.secondaryBackground)) {
            return false;
        }
        if (!Color.equals_impl0(secondaryOnBackground, other.secondaryOnBackground)) {
            return false;
        }
        if (!Color.equals_impl0(tertiaryBackground, other.tertiaryBackground)) {
            return false;
        }
        if (!Color.equals_impl0(tertiaryOnBackground, other.tertiaryOnBackground)) {
            return false;
        }
        if (!Color.equals_impl0(onDark, other.onDark)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold over the five fields in order, consistent with equals. Int overflow
        // wraps silently.
        int result = Color.hashCode_impl(secondaryBackground) * 31;
        int result1 = (Color.hashCode_impl(secondaryOnBackground) + result) * 31;
        int result2 = (Color.hashCode_impl(tertiaryBackground) + result1) * 31;
        int result3 = (Color.hashCode_impl(tertiaryOnBackground) + result2) * 31;
        return Color.hashCode_impl(onDark) + result3;
    }

    @Override
    public final String toString() {
        // Colors are printed through Color.toString_impl rather than as raw longs.
        return "ExtendedColors(secondaryBackground=" + Color.toString_impl(secondaryBackground) + ", secondaryOnBackground="
                + Color.toString_impl(secondaryOnBackground) + ", tertiaryBackground=" + Color.toString_impl(tertiaryBackground) + ", tertiaryOnBackground="
                + Color.toString_impl(tertiaryOnBackground) + ", onDark=" + Color.toString_impl(onDark) + ")";
    }
}
