/*
 * Declares an empty interface whose only member is an empty nested Holder class.
 */
package app.analytics;

public interface AnalyticsMarker {

    final class Holder {}

}
