/*
 * Defines an empty lambda that does nothing when invoked, returning Unit.
 */
package com.brinetia.ui.dialog

@Suppress("EnumNaming", "EnumEntryName", "TopLevelPropertyNaming")
val NoOpG = { }
