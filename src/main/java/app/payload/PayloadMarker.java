/*
 * Declares an interface extending Serializable whose only member is an empty nested Holder class.
 */
package app.payload;

import java.io.Serializable;

public interface PayloadMarker extends Serializable {

    final class Holder {}

}
