package app.widgets;

/**
 * Final and memberless; all behavior comes from WidgetContainer.
 */
public final class WidgetImpl extends WidgetContainer {
}
