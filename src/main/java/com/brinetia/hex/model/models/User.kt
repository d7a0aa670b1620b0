package com.brinetia.hex.model.models

/**
 * The user's progress towards a milestone: [units] earned of the [hex] the milestone needs, at
 * milestone [level] (0 for the first).
 */
data class User(
    val units: Int,
    val hex: Int,
    val level: Int,
    val installLink: String = "",
) {
    val maxUnits: Int
        get() = hex

    val isFirstMilestone: Boolean
        get() = level == 0
}
