/*
 * Fetches countries, then always emits LoadCountriesDone and SetDefaultCountry(false) in that
 * order. A failed response also sends LOAD_FAILED on the command channel after both.
 */
package app.provisioning3

import app.provisioning3.ProvisioningRepository2 as ProvisioningRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import app.commands.AppCommand
import app.account2.SetDefaultCountry
import app.wellbeing.reducer.Action2 as Action
import kotlinx.coroutines.flow.FlowCollector

class LoadCountriesEffect(private val repository: ProvisioningRepository, private val commandChannel: MutableSharedFlow<AppCommand>) {
    suspend operator fun invoke(collector: FlowCollector<Action?>) {
        val response = repository.countryRepository.fetchCountries()
        // Null data becomes an empty list, so the event never carries null.
        collector.emit(LoadCountriesDone(response.data ?: emptyList<Any>()))
        collector.emit(SetDefaultCountry(false))

        if (!response.success) {
            commandChannel.emit(AppCommand.LOAD_FAILED)
        }
    }
}
