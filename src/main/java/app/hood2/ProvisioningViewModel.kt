/*
 * Holds the view state of the hood sound screen, which starts uninitialized with sound off. On
 * creation it follows the appliance stream through ApplianceEventCollector. Toggling sound updates
 * the switch at once and launches ObserveRefreshCoroutine to send the setting. Errors from both
 * paths go through setErrorMessage, which shows a snackbar and posts ClearChanges.
 */
package app.hood2

import app.analytics.AnalyticsTracker
import app.api.Keys
import app.appliance.filter.ApplianceStateSource
import app.appliance.filter.DishSettingsSource
import app.connectivity2.LabelResolver
import checkout.StatefulViewModel2 as StatefulViewModel
import app.hood2.HoodApplianceSoundViewState2 as HoodApplianceSoundViewState
import kotlinx.coroutines.flow.catch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import app.snackbar.SnackbarType

class ProvisioningViewModel(
    analyticsTracker: AnalyticsTracker,
    val applianceId: String
) : StatefulViewModel<HoodApplianceSoundViewState, SnackbarType>(
    hoodState = HoodApplianceSoundViewState(
        isInitialized = false,
        soundOn = false,
        isLoading = false
    ),
    analyticsTracker = analyticsTracker
), KoinComponent {

    /**
     * These are resolved eagerly from the global Koin context when the object is built, before the
     * init block that uses them, so they must be registered first.
     */
    val resourceProvider: LabelResolver = getKoin().get()
    val provisioningRepository: ApplianceStateSource = getKoin().get()
    val settingsRepository: DishSettingsSource = getKoin().get()

    init {
        launchInScope(this) {
            updateState(ApplianceInitializationStarted)
            val applianceFlow = provisioningRepository.observeAppliance(applianceId, false)
            // catch only handles exceptions from upstream of this operator; an exception thrown
            // inside the collector is not caught here.
            applianceFlow.catch { error ->
                setErrorMessage(error.message)
            }.collect(ApplianceEventCollector(this@ProvisioningViewModel))
        }
    }

    fun setErrorMessage(message: String?) {
        updateSideEffectState(newValue = SnackbarType.ERROR) {
            val errorMessage = message
                ?.takeUnless { it.isNullOrEmpty() }
                ?: resourceProvider.getString2(Keys.keyOf("Error_SomethingWentWrong_Title"))
            copy(text = errorMessage)
        }
        updateState(ClearChanges)
    }

    /**
     * The user switched the sound on or off: the switch shows it at once, and the setting is sent
     * to the hood when it differs from what the hood has.
     */
    fun setSoundsEnabled(enabled: Boolean) {
        updateState(SoundToggled(enabled))
        launchInScope(this) {
            ObserveRefreshCoroutine(this@ProvisioningViewModel).invokeSuspend()
        }
    }

    override fun getKoin(): Koin {
        return GlobalContext.get()
    }
}
