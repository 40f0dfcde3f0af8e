/*
 * Opens the support page for the account's country, matching the lowercased country code against
 * each Country's codes and falling back to the OTHERS link.
 */
package app.core2

import app.care.debugmenu.AppState
import app.codec.Country
import kotlinx.coroutines.flow.FlowCollector

class SupportLocaleCoroutine(
    private val state: AppState,
    private val dependencies: ApplicationDependencies,
) : suspend (FlowCollector<Any>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any>) {
        // When the account has no country, toString() turns the null into the text "null", and
        // that text is matched like any other code.
        val currentCountryCode = state.deviceInfo.account.country?.code.toString().lowercase()
        val repository = dependencies.schedulesRepository
        val cachedSupportLocales = repository.store.supportLinks()
        Country.all()
            .firstOrNull { it.codes.contains(currentCountryCode) }
            .let { cachedSupportLocales[it ?: Country.OTHERS] ?: repository.store.supportLinks()[Country.OTHERS] }
            ?.let { dependencies.availableScheduleRepository.openSupportPage(it) }
    }
}
