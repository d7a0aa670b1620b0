/*
 * Declares a final class with no members that implements PayloadKeyC.
 */
package app.payload;

public final class PayloadC implements PayloadKeyC {
}
