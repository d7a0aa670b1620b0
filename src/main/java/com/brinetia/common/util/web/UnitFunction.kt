package com.brinetia.common.util.web

/**
 * A function that takes no arguments, does nothing and returns Unit.
 */
internal object UnitFunction : () -> Unit {
    /**
     * Being an object, one shared instance serves every no-op caller.
     */
    override fun invoke() = Unit
}
