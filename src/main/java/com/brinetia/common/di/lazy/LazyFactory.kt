/*
 * Makes read-write property delegates that compute their value lazily yet still accept assignment;
 * each delegate holds its own Lazy.
 */
package com.brinetia.common.di.lazy

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object LazyFactory {

    /**
     * A property whose value [initializer] gives on first read, unless it was set before.
     */
    fun <T> create(initializer: () -> T): ReadWriteProperty<Any?, T> = object : ReadWriteProperty<Any?, T> {
        private var value: Lazy<T> = lazy(initializer)

        override fun getValue(thisRef: Any?, property: KProperty<*>): T = value.value

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            // Swaps in an already initialized Lazy, so assigning before the first read means the
            // initializer never runs.
            this.value = lazyOf(value)
        }
    }
}
