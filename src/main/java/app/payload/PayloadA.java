/*
 * Declares a final class with no members that implements PayloadKeyA.
 */
package app.payload;

public final class PayloadA implements PayloadKeyA {
}
