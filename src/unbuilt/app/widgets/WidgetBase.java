package app.widgets;

/**
 * Not final, so it can be subclassed; Companion holds no state.
 */
public class WidgetBase extends WidgetRoot {

    public static final class Companion {}

}
