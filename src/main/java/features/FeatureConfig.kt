package features

/**
 * Switches for the SDK's optional features, read through AppTheme.config.features. Every switch
 * has a default, so an implementation overrides only what it changes.
 */
interface FeatureConfig {

    /** The milestone sheet uses the minimal layout instead of the standard one. */
    val milestoneMinimalLayout: Boolean get() = false

    /** The reward banner shows the units beside a smaller max-units caption. */
    val milestoneUnitsBreakdown: Boolean get() = true

    /** The minimal layout names the units with a label chosen by count instead of the number. */
    val milestoneUnitsLabel: Boolean get() = false
}
