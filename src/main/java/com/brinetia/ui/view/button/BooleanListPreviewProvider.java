/*
 * Implements Compose tooling's PreviewParameterProvider for immutable lists of Booleans; because
 * the class is package-private, only the button package can reference it.
 */
package com.brinetia.ui.view.button;

import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import kotlin.sequences.Sequence;

import kotlinx.collections.immutable.ImmutableList;

final class BooleanListPreviewProvider implements PreviewParameterProvider<ImmutableList<? extends Boolean>> {
    @Override
    public final Sequence<ImmutableList<? extends Boolean>> getValues() {
        return null;
    }
}
