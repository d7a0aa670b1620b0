/*
 * Declares an empty interface whose only member is an empty nested Holder class.
 */
package app.identity;

public interface Identifiable {

    final class Holder {}

}
