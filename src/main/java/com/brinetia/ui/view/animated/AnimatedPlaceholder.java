/*
 * Declares an empty final class with no fields or methods.
 */
package com.brinetia.ui.view.animated;

public final class AnimatedPlaceholder {}
