/*
 * Holds a static initializer that runs once, when the class loads. It calls the TimeUnits
 * conversions for 72, 48, 24 and 12 hours, one minute, and the two fixed conversions. The class
 * also holds an empty Companion.
 */
package app.timing;

import app.util.TimeUnits;

public final class TimeConstants {

    static {
        TimeUnits.hoursToMillis(72);
        TimeUnits.hoursToMillis(48);
        TimeUnits.hoursToMillis(24);
        TimeUnits.hoursToMillis(12);
        TimeUnits.minutesToMillis(1);
        TimeUnits.hoursToMinutesNoop();
        TimeUnits.daysToHoursNoop();
    }

    public static final class Companion {}

}
