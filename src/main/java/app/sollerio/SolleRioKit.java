/*
 * Declares a deprecated abstract class whose only member is an empty Companion class.
 */
package app.sollerio;

@kotlin.Deprecated(message = "Migrate UI to Compose")
public abstract class SolleRioKit {

    public static final class Companion {}

}
