package features

/**
 * Every feature at its default.
 */
open class DefaultFeatureConfig : FeatureConfig
