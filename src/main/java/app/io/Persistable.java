/*
 * Declares an interface with no members that extends Serializable, so implementers can be
 * serialized.
 */
package app.io;

import java.io.Serializable;

public interface Persistable extends Serializable {
}
