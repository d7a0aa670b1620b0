/*
 * Bundles the feature settings, theme settings and config list source into one immutable value,
 * each filled with a default when not given.
 */
package com.brinetia.ui.module.config.config

import com.brinetia.ui.module.config.ui.ConfigListSource
import com.brinetia.ui.module.config.ui.ThemeSettings
import features.DefaultFeatureConfig
import features.FeatureConfig

data class UiConfig(
    val features: FeatureConfig = DefaultFeatureConfig(),
    val theme: ThemeSettings = ThemeSettings(),
    val compositionProvider: ConfigListSource = EmptyConfigListSource.INSTANCE,
)
