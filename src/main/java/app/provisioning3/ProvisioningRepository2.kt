package app.provisioning3

import app.commands.AppCommand
import app.connectivity2.FeatureFlag
import app.connectivity2.ConnectivityChecker
import app.connectivity2.FeatureToggleManager
import app.connectivity2.TimerService
import app.localization.CountryRepository2
import app.socket2.SocketServiceImpl
import app.wellbeing.reducer.Action2
import app.wellbeing.reducer.ActionHandler
import app.wellbeing.reducer.State
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import org.koin.core.component.KoinComponent

/**
 * The app core's store middleware, in the shape that its effects (ServiceUnavailableEffect, LoadCountriesEffect,
 * LifecycleEffect) read it under the name ProvisioningRepository (the left-out
 * ProvisioningRepository.kt is another class of that name, a merged provisioning/OTA/tracking middleware without
 * these members; each effect's import points here). Its services are the lazy Koin look-ups of
 * [DependencyProvider], at that provider's first five indices: the feature toggles, the timer service, the
 * connectivity checker, the appliance socket and the countries' repository.
 * Each action goes to the effect of its name: ServiceUnavailable (sent by the service-unavailable timer that
 * app.auth.AuthStatusHandler starts for a signed-in user) to ServiceUnavailableEffect, LoadCountries to
 * LoadCountriesEffect, SetLifecycle to LifecycleEffect.
 */
class ProvisioningRepository2 : ActionHandler, KoinComponent {
    val providesAppDependencies: FeatureToggleManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DependencyProvider(this, 0).invoke() as FeatureToggleManager }
    val connectivityMonitor: TimerService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DependencyProvider(this, 1).invoke() as TimerService }
    val connectivityChecker: ConnectivityChecker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DependencyProvider(this, 2).invoke() as ConnectivityChecker }
    val socketService: SocketServiceImpl by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DependencyProvider(this, 3).invoke() as SocketServiceImpl }
    val countryRepository: CountryRepository2 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DependencyProvider(this, 4).invoke() as CountryRepository2 }

    override suspend fun handle(state: State, action: Action2, channel: MutableSharedFlow<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        val collect: (suspend (FlowCollector<Action2?>) -> Unit)? = when (action) {
            is ServiceUnavailable -> { c -> ServiceUnavailableEffect(this).invoke(c) }
            is LoadCountries -> { c -> LoadCountriesEffect(this, channel as MutableSharedFlow<AppCommand>).invoke(c) }
            is SetLifecycle -> { c -> LifecycleEffect(action, this).invoke(c) }
            else -> null
        }
        if (collect == null) return emptyFlow<Any?>()
        return flow<Action2?> { collect(this) }
    }
}

/** Whether the feature toggle [flag] is on (the call form of the app core's effects). */
fun FeatureToggleManager.isBooleanEnabled(flag: FeatureFlag): Boolean = getBooleanFeature(flag)
