/*
 * Declares an empty interface whose only member is an empty nested Holder class.
 */
package app.payload;

public interface PayloadKeyA {

    final class Holder {}

}
