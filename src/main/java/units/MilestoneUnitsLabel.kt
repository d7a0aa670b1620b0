/*
 * Maps a unit count to one of four string resources by size.
 */
package units

import com.brinetia.hex.R

/**
 * Names an amount of units in words.
 */
object MilestoneUnitsLabel {

    /**
     * Each upper bound is exclusive: 99 is few, 100 is hundreds and 1000 is thousands. Zero and
     * negative counts are none.
     */
    fun getLabelRes(units: Int): Int = when {
        units <= 0 -> R.string.hex_milestone_units_label_none
        units < 100 -> R.string.hex_milestone_units_label_few
        units < 1000 -> R.string.hex_milestone_units_label_hundreds
        else -> R.string.hex_milestone_units_label_thousands
    }
}
