/*
 * Holds the app's palette as packed color longs and hands it out in two forms. Static fields are
 * filled in textual initialization order: the named capitalized constants first, then the boxed
 * teal, then the static block that assigns the remaining palette fields. Long getters return the
 * stored packed value directly. Color getters wrap a packed value into a Compose Color object
 * through the reflective box helper, and some of them compute that value afresh on every call.
 */
package com.brinetia.ui.style;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

/**
 * Defines a set of color values used in the app.
 */
public final class AppColors {
    /**
     * Assigned in the static block below rather than at declaration, and because it is final it
     * must be assigned exactly once there.
     */
    public static final long aquaLight;
    public static final long aqua;
    public static final long aquaDark;
    public static final long blue;
    public static final long blueDark;
    public static final long blueLight;
    public static final long green;
    public static final long red;
    public static final long redDark;
    public static final long white;
    public static final long neutral100;
    public static final long neutral200;
    public static final long neutral300;
    public static final long neutral400;
    public static final long neutral500;
    public static final long neutral600;
    public static final long neutral700;
    public static final long overlay;

    /**
     * Packed colours that Kotlin hands on to Java (ExtendedColors); teal is the boxed form.
     */
    public static final long Amber = ColorKt.Color(4294947584L);
    public static final long Coral = ColorKt.Color(4294934352L);
    public static final long Ink = ColorKt.Color(4280295456L);
    public static final long Lime = ColorKt.Color(4290824755L);
    public static final long Silver = ColorKt.Color(4291611852L);
    public static final long Teal = ColorKt.Color(4278227336L);
    public static final long White = ColorKt.Color(4294967295L);
    /**
     * Boxing runs during class initialization, so a reflection failure here would stop the whole
     * class from loading, not just this field.
     */
    public static final Color teal = box(Teal);

    // Palette entries whose results are not kept are still created.
    static {
        ColorKt.Color(4288348143L);
        aquaLight = ColorKt.Color(4284807393L);
        aqua = ColorKt.Color(4280742354L);
        aquaDark = ColorKt.Color(4278243253L);
        ColorKt.Color(4278301892L);
        ColorKt.Color(4288204286L);
        ColorKt.Color(4285248765L);
        blue = ColorKt.Color(4281241069L);
        blueDark = ColorKt.Color(4279395504L);
        blueLight = ColorKt.Color(4291612924L);
        ColorKt.Color(4288982259L);
        ColorKt.Color(4285956581L);
        ColorKt.Color(4282335137L);
        ColorKt.Color(4280160099L);
        ColorKt.Color(4292723455L);
        ColorKt.Color(4291929087L);
        ColorKt.Color(4290280422L);
        ColorKt.Color(4288235738L);
        ColorKt.Color(4290360063L);
        ColorKt.Color(4288581375L);
        ColorKt.Color(4287129855L);
        ColorKt.Color(4283905224L);
        ColorKt.Color(4289195614L);
        ColorKt.Color(4287160876L);
        green = ColorKt.Color(4284926743L);
        ColorKt.Color(4283082768L);
        ColorKt.Color(4294946981L);
        ColorKt.Color(4294867316L);
        red = ColorKt.Color(4294658389L);
        redDark = ColorKt.Color(4292620861L);
        ColorKt.Color(4294959767L);
        ColorKt.Color(4294955614L);
        ColorKt.Color(4294687252L);
        ColorKt.Color(4293237774L);
        // Built from the same argument as White, so white and White hold equal packed values.
        white = ColorKt.Color(4294967295L);
        neutral100 = ColorKt.Color(4294111994L);
        neutral200 = ColorKt.Color(4292401388L);
        neutral300 = ColorKt.Color(4290098642L);
        neutral400 = ColorKt.Color(4286809253L);
        neutral500 = ColorKt.Color(4284112001L);
        neutral600 = ColorKt.Color(4281611607L);
        neutral700 = ColorKt.Color(4279309349L);
        // These four calls use the int overload of Color rather than the long one.
        ColorKt.Color(337190455);
        ColorKt.Color(437853751);
        ColorKt.Color(689511991);
        ColorKt.Color(1075387959);
        overlay = ColorKt.Color(3004767799L);
    }

    /**
     * Long getters hand back the packed value itself with no boxing or reflection.
     */
    public static long getBlue() {
        return blue;
    }

    public static long getBlueDark() {
        return blueDark;
    }

    public static long getGreen() {
        return green;
    }

    /**
     * Unlike the neighboring getters, this one returns a boxed Color, so each call performs a
     * reflective lookup and invocation.
     */
    public static Color getWhite() {
        return box(white);
    }

    public static long getNeutral100() {
        return neutral100;
    }

    public static long getNeutral200() {
        return neutral200;
    }

    public static long getNeutral300() {
        return neutral300;
    }

    public static long getNeutral400() {
        return neutral400;
    }

    public static long getNeutral500() {
        return neutral500;
    }

    public static long getNeutral700() {
        return neutral700;
    }

    public static long getRed() {
        return red;
    }

    public static long getRedDark() {
        return redDark;
    }

    public static long getBlueLight() {
        return blueLight;
    }

    public static long getOverlay() {
        return overlay;
    }

    public static long getAqua() {
        return aqua;
    }

    public static long getAquaDark() {
        return aquaDark;
    }

    // Getters that Kotlin reads as Color.
    public static Color getPrimary() {
        // Primary shares its packed value with blue, and getSecondary below shares aqua, so
        // changing those fields changes these getters too.
        return box(blue);
    }

    public static Color getPrimaryDark() {
        // The packed value is recomputed from the literal on every call instead of being kept in a
        // field. Indigo, pink, gold, black and yellow work the same way.
        return box(ColorKt.Color(4282022869L));
    }

    public static Color getLight() {
        return box(blueLight);
    }

    public static Color getIndigo() {
        return box(ColorKt.Color(4282005163L));
    }

    public static Color getAmber() {
        return box(Amber);
    }

    public static Color getSilver() {
        return box(Silver);
    }

    public static Color getInk() {
        return box(Ink);
    }

    public static Color getPink() {
        return box(ColorKt.Color(4293673082L));
    }

    public static Color getGold() {
        return box(ColorKt.Color(4294951936L));
    }

    public static Color getBlack() {
        return box(ColorKt.Color(4278190080L));
    }

    public static Color getSecondary() {
        return box(aqua);
    }

    public static Color getLime() {
        return box(Lime);
    }

    public static Color getYellow() {
        return box(ColorKt.Color(4289754368L));
    }

    /**
     * Color is a Kotlin value class whose boxing method Java cannot name, so it is reached by
     * reflection.
     */
    private static Color box(long packed) {
        try {
            // getMethod finds a public static method taking a primitive long. Invoking it with a
            // null receiver works only because the method is static, and the lookup is repeated on
            // every call.
            return (Color) Color.class.getMethod("box-impl", long.class).invoke(null, packed);
        } catch (ReflectiveOperationException e) {
            // Any lookup or invocation failure, including an exception thrown inside the boxing
            // method, is wrapped unchecked, so callers of the getters see an
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
