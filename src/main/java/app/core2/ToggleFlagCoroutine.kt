/*
 * Runs the feature-flag check with true and emits nothing to the collector.
 */
package app.core2

import kotlinx.coroutines.flow.FlowCollector

class ToggleFlagCoroutine(
    private val deps: ApplicationDependencies
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        deps.featureFlags.runCheckWithFlag(true)
    }
}
