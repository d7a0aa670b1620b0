/*
 * Declares a final class holding two empty nested classes, Companion and Token.
 */
package app.markers;

public final class Markers {

    public static final class Companion {}

    public static final class Token {}

}
