package app.appliance21

import appliance.oven.OvenStatus
import app.support.ValueSupplier

/** Maps the current oven value to its controls state, falling back to [OvenControlsViewState.EMPTY]. */
private class ApplianceLoadCollector(private val repository: OvenAssistantViewModel) {
    /**
     * Returns EMPTY when the supplier is null, holds null, or cavity labels cannot be loaded, so
     * callers never receive null.
     */
    suspend operator fun invoke(value: ValueSupplier<OvenStatus?>?): OvenControlsViewState {
        val oven = value?.value ?: return OvenControlsViewState.EMPTY
        val state = repository.loadCavityLabels(oven) ?: return OvenControlsViewState.EMPTY

        return state
    }
}
