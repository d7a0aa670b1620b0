/*
 * Defines an empty lambda that does nothing when invoked, returning Unit.
 */
package com.brinetia.ui.dialog

val NoOpB = { }
