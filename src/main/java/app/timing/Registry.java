/*
 * Declares a class whose only member is an empty nested Entry class.
 */
package app.timing;

public class Registry {

    public static final class Entry {}

}
