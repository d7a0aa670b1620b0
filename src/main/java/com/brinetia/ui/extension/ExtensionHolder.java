/*
 * Declares an empty final class that has no members of its own.
 */
package com.brinetia.ui.extension;

public final class ExtensionHolder {
}
