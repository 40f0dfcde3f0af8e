/*
 * Handles a country-change navigation by emitting a ShowCountries list with the current selection.
 * It uses the cached sorted list from device info when it has entries. Otherwise it fetches from
 * the country repository. When the fetch fails or yields no countries, an empty list is still
 * shown first, and then a PlanAction is sent on the shared emitter.
 */
package oneapp.flow

import app.household.ui.ChangeCountryAction
import app.household.ui.HouseholdNavigation
import app.household.ui.ShowCountries
import app.localization.CountryRepository2
import app.household.ui.PlanAction2 as PlanAction
import app.provisioning4.SetupScreenContents
import app.care.debugmenu.AppState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

internal class ItemEmitCoroutine(private val source: HouseholdNavigation, private val context: AppState, private val dependencies: SetupScreenContents, private val emitter: MutableSharedFlow<PlanAction>) {
    suspend fun run(collector: FlowCollector<Any?>) {
        if (source !is ChangeCountryAction) {
            return
        }
        val countrySorted = context.deviceInfoService.value.countrySorted
        if (countrySorted.isNotEmpty()) {
            collector.emit(ShowCountries(countrySorted, source.selection))
            return
        }
        // Reached only with an empty cache; the repository value must be a CountryRepository2 or
        // this cast throws.
        val apiResponse = (dependencies.repository.value as CountryRepository2).fetchCountries()
        val countrySorted2 = apiResponse.data
        collector.emit(ShowCountries(countrySorted2 ?: emptyList(), source.selection))
        if (!apiResponse.success || countrySorted2 == null || countrySorted2.isEmpty()) {
            emitter.emit(PlanAction)
            return
        }
    }
}
