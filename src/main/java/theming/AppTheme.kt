/*
 * Holds one process-wide UI config, which configure replaces as a whole.
 */
package theming

import com.brinetia.ui.module.config.config.UiConfig

/**
 * The SDK's theme configuration; UiTheme and the milestone screens read it.
 */
object AppTheme {

    /**
     * Starts at a default UiConfig, so readers get defaults before configure runs.
     */
    var config = UiConfig()
        private set

    fun configure(config: UiConfig) {
        this.config = config
    }
}
