/*
 * Holds five extra theme colors as packed long values in an immutable value object. Getters return
 * the stored longs unchanged. Equality, hashing and text output all read the five fields in
 * constructor order, so two instances built from identical arguments compare equal and hash alike.
 */
package com.brinetia.ui.style;

/** Theme colors in addition to the Material palette, stored as packed {@link Color} values. */
public final class ExtendedColors {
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
        // Compares raw packed bits, so two colors count as equal only when every bit of their
        // encoding matches.
        if (secondaryBackground != other.secondaryBackground) {
            return false;
        }
        if (secondaryOnBackground != other.secondaryOnBackground) {
            return false;
        }
        if (tertiaryBackground != other.tertiaryBackground) {
            return false;
        }
        if (tertiaryOnBackground != other.tertiaryOnBackground) {
            return false;
        }
        if (onDark != other.onDark) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with factor 31 in declaration order. For example, with
        // secondaryBackground 1 and the rest 0, the running value goes 31, 961, 29791, 923521, and
        // the result is 923521. Larger inputs simply wrap on int overflow.
        int result = Long.hashCode(secondaryBackground) * 31;
        result = (Long.hashCode(secondaryOnBackground) + result) * 31;
        result = (Long.hashCode(tertiaryBackground) + result) * 31;
        result = (Long.hashCode(tertiaryOnBackground) + result) * 31;
        return Long.hashCode(onDark) + result;
    }

    @Override
    public final String toString() {
        // Colors are printed as the hex of their packed values.
        return "ExtendedColors(secondaryBackground=" + Long.toHexString(secondaryBackground) + ", secondaryOnBackground="
                + Long.toHexString(secondaryOnBackground) + ", tertiaryBackground=" + Long.toHexString(tertiaryBackground) + ", tertiaryOnBackground="
                + Long.toHexString(tertiaryOnBackground) + ", onDark=" + Long.toHexString(onDark) + ")";
    }
}
