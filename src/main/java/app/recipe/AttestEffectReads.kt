package app.recipe

import app.analytics3.ApplianceRepository
import app.auth2.AuthRepository
import app.setup2.ApplianceState
import kotlinx.coroutines.flow.FlowCollector
import org.koin.core.context.GlobalContext

/** The country the setup runs in: its [code] and [region]. */
class SetupCountry(val code: String, val region: String)

/**
 * The user's country, as the sign-in cached it; null when none is cached (or Koin is not
 * started). No file gives the region of a country: it is empty (placeholder).
 */
val ApplianceState.country: SetupCountry?
    get() {
        val auth = GlobalContext.getOrNull()?.getOrNull<AuthRepository>() ?: return null
        val code = auth.getCachedCountry()
        return if (code.isEmpty()) null else SetupCountry(code, "")
    }

/** Reports the setup's state of [state] on [collector], as the appliance refresh starts. */
@Suppress("UNCHECKED_CAST")
suspend fun ApplianceRepository.Companion.observeAppliances(collector: FlowCollector<Any>, state: ApplianceState) {
    emitState(collector as FlowCollector<Any?>, state)
}
