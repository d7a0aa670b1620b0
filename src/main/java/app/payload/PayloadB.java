/*
 * Declares a final class with no members that implements PayloadKeyB.
 */
package app.payload;

public final class PayloadB implements PayloadKeyB {
}
