/*
 * Provides static helpers that convert between time units through java.util.concurrent.TimeUnit.
 * Conversions to milliseconds return long, while conversions from milliseconds narrow the result
 * to int. floorToFive rounds a number down to a multiple of five.
 */
package app.util;

import java.util.concurrent.TimeUnit;

public final class TimeUnits {

    public static final void minutesToMillis(int minutes) {
        TimeUnit.MINUTES.toMillis(minutes);
    }


    public static final void hoursToMinutesNoop() {
        TimeUnit.HOURS.toMinutes(1);
    }

    public static final void daysToHoursNoop() {
        TimeUnit.DAYS.toHours(1);
    }



    public static final long secondsToMillis(int seconds) {
        return TimeUnit.SECONDS.toMillis(seconds);
    }

    public static final long daysToMillis(int days) {
        return TimeUnit.DAYS.toMillis(days);
    }

    public static final long hoursToMillis(int hours) {
        return TimeUnit.HOURS.toMillis(hours);
    }



    /**
     * TimeUnit truncates toward zero, so 1999 ms gives 1. The long result is then narrowed to int.
     */
    public static final int millisToSeconds(long millis) {
        return (int) TimeUnit.MILLISECONDS.toSeconds(millis);
    }

    public static final int millisToDays(long millis) {
        return (int) TimeUnit.MILLISECONDS.toDays(millis);
    }

    public static final int millisToHours(long millis) {
        return (int) TimeUnit.MILLISECONDS.toHours(millis);
    }



    /**
     * Divides by five, floors, and multiplies back. For example, 17.3 gives 3.46, which floors to
     * 3, giving 15. For a negative value, -2 gives -0.4, which floors to -1, giving -5.
     */
    public static final int floorToFive(double num) {
        return (int) (5 * Math.floor(num / 5));
    }

}
