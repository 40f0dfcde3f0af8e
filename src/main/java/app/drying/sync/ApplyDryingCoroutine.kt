/*
 * Forwards the given config to the view model's applyConfig.
 */
package app.drying.sync

import app.talrolin.DorreVoConfig

suspend fun DorreVoViewModel.applyDrying(config: DorreVoConfig) {
    applyConfig(config)
}
