/*
 * Declares a second empty final class, also without any members of its own.
 */
package com.brinetia.ui.extension;

public final class ExtensionUtils {
}
