/*
 * Declares an interface extending Persistable whose only member is an empty nested Holder class.
 */
package app.io;

public interface Persistent extends Persistable {

    final class Holder {}

}
