/*
 * Declares a deprecated view class over ViewBase whose only member is an empty Companion class.
 */
package app.milalor;

@kotlin.Deprecated(message = "Migrate UI to Compose")
public class MilaLor extends ViewBase {

    public static final class Companion {}

}
