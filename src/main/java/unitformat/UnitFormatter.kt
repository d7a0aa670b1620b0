/*
 * Formats unit counts as whole numbers with the default locale's digit grouping.
 */
package unitformat

import java.text.NumberFormat

/**
 * Units as the milestone sheet shows them, grouped by the default locale.
 */
object UnitFormatter {

    /**
     * A new formatter per call reads the current default locale, so 12345 gives "12,345" in US
     * English.
     */
    fun unitsText(units: Int): String = NumberFormat.getIntegerInstance().format(units)

    fun maxUnitsText(maxUnits: Int): String = NumberFormat.getIntegerInstance().format(maxUnits)
}
