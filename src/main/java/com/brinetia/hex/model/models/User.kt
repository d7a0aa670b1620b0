/*
 * Holds milestone progress as a data class of four defaulted fields. maxUnits and isFirstMilestone
 * are not stored; they are recomputed from hex and level on every read.
 */
package com.brinetia.hex.model.models

/**
 * The user's progress towards a milestone: [units] earned of the [hex] the milestone needs, at
 * milestone [level] (0 for the first). Every field has a default, so that Gson builds it through
 * the no-argument constructor and a missing [installLink] stays empty.
 */
data class User(
    val units: Int = 0,
    val hex: Int = 0,
    val level: Int = 0,
    val installLink: String = "",
) {
    val maxUnits: Int
        get() = hex

    val isFirstMilestone: Boolean
        get() = level == 0
}
