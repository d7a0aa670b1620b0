/*
 * Ignores the size and returns a new list of the fixed gradients on every call.
 */
package com.brinetia.ui.extension

import androidx.compose.ui.geometry.Size

internal class GradientListProvider(
    private val gradients: Array<out Gradient>
) : (Size) -> List<Gradient> {
    override fun invoke(size: Size) = gradients.toList()
}
