/*
 * Declares a final class with no members that implements FeatureConfig.
 */
package app.theme;

import features.FeatureConfig;

public final class ThemeMarker implements FeatureConfig {
}
