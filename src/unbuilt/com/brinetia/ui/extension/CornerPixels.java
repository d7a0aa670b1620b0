/*
 * Bundles the radii of four corners as packed CornerRadius longs in an immutable value object.
 * Equality, hashing and toString go through CornerRadius's static helpers on each packed field, in
 * the order top start, top end, bottom start, bottom end. As a result, instances behave as data
 * values keyed on those four radii.
 */
package com.brinetia.ui.extension;

import androidx.compose.ui.geometry.CornerRadius;

/**
 * Corner radii of the four corners, stored as packed {@link CornerRadius} values.
 */
final class CornerPixels {
    public final long topStart;
    public final long topEnd;
    public final long bottomStart;
    public final long bottomEnd;

    public CornerPixels(long topStart, long topEnd, long bottomStart, long bottomEnd) {
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomStart = bottomStart;
        this.bottomEnd = bottomEnd;
    }

    public final long getBottomEnd() {
        return bottomEnd;
    }

    public final long getBottomStart() {
        return bottomStart;
    }

    public final long getTopEnd() {
        return topEnd;
    }

    public final long getTopStart() {
        return topStart;
    }

    /** Overload with an extra marker argument; delegates to the main constructor. */
    public CornerPixels(long topStart, long topEnd, long bottomStart, long bottomEnd, int marker) {
        // The marker argument is discarded, so objects from either constructor with the same radii
        // are equal.
        this(topStart, topEnd, bottomStart, bottomEnd);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CornerPixels)) {
            return false;
        }
        CornerPixels other = (CornerPixels) o;
        // Comparison runs through CornerRadius's own equality on the packed value rather than a
        // plain long comparison, and it stops at the first corner that differs.
        if (!CornerRadius.equals_impl0(topStart, other.topStart)) {
            return false;
        }
        if (!CornerRadius.equals_impl0(topEnd, other.topEnd)) {
            return false;
        }
        if (!CornerRadius.equals_impl0(bottomStart, other.bottomStart)) {
            return false;
        }
        if (!CornerRadius.equals_impl0(bottomEnd, other.bottomEnd)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-based fold in the same field order. If every corner hashes to 1, the
        // steps give 31, 992, 30783 and finally 30784.
        int result = CornerRadius.hashCode_impl(topStart) * 31;
        result = (CornerRadius.hashCode_impl(topEnd) + result) * 31;
        result = (CornerRadius.hashCode_impl(bottomStart) + result) * 31;
        return CornerRadius.hashCode_impl(bottomEnd) + result;
    }

    @Override
    public final String toString() {
        // Each radius is rendered in CornerRadius's own text form, not as raw packed bits.
        return "CornerPixels(topStart=" + CornerRadius.toString_impl(topStart) + ", topEnd=" + CornerRadius.toString_impl(topEnd)
                + ", bottomStart=" + CornerRadius.toString_impl(bottomStart) + ", bottomEnd=" + CornerRadius.toString_impl(bottomEnd)
                + ")";
    }
}
