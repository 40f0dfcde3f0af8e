package app.consent.onboarding

import androidx.lifecycle.ViewModel
import app.flags.FlagKey
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * What the pollen screens ask of their view model ([PollenViewModel]): its state, the user's
 * actions on the pollen card, legend, outdoor tab, consent and onboarding steps, and the
 * dependencies it resolves from Koin.
 */
abstract class FillElementCompanion : ViewModel(), KoinComponent, OnboardingController, app.uievent.CookingStateHolder {

    /**
     * The one-off message of the pollen screens and the route they open next: Compose state, so a
     * screen that read one (app.ui11.showScreen) composes again when it changes.
     */
    private val messageHolder = androidx.compose.runtime.mutableStateOf(app.uievent.ShowMessage())
    private val routeHolder = androidx.compose.runtime.mutableStateOf(app.uievent.NavigateTo())

    override fun getMessage(): app.uievent.ShowMessage = messageHolder.value

    override fun setMessage(value: app.uievent.ShowMessage) {
        messageHolder.value = value
    }

    override fun getPanel(): app.uievent.PanelState = app.uievent.PanelState()

    override fun getRoute(): app.uievent.NavigateTo = routeHolder.value

    override fun setRoute(value: app.uievent.NavigateTo) {
        routeHolder.value = value
    }

    /** Replaces the one-off message by [transform] of the current one. */
    fun updateIndependentUiState(transform: app.uievent.ShowMessage.() -> app.uievent.ShowMessage) {
        messageHolder.value = messageHolder.value.transform()
    }

    /** The screen state; its source must be a [MutableStateFlow] for [updateUiState]. */
    abstract fun getUiStateSource(): StateFlow<PollenViewState>

    /** A dependency resolved from Koin. */
    inline fun <reified T : Any> dependency(): T = get()

    /**
     * Replaces the screen state by [transform] of the current one. The navigation it asks for
     * (needsProcessing, destination) becomes the screens' pending route ([getRoute]), which they
     * follow (app.ui11.showScreen).
     */
    fun updateUiState(transform: (PollenViewState) -> PollenViewState) {
        val source = getUiStateSource() as MutableStateFlow<PollenViewState>
        val state = transform(source.value)
        if (state.needsProcessing) {
            routeHolder.value = app.uievent.NavigateTo(true, state.destination, isBackToExpandedView = state.isBackToExpandedView)
        }
        source.value = state
    }

    abstract fun togglePollenMode()

    abstract fun onLegendClicked(pollenType: FlagKey)

    abstract fun onOutdoorTabTapped()

    /** The outdoor zone was picked on the pollen screen. */
    fun onOutdoorSelected() = onOutdoorTabTapped()

    abstract fun onRevokeConsent()

    abstract fun onContinueTapped()

    abstract fun onOnboardingLocation()

    abstract fun onManageConsentTapped()

    abstract fun onOnboardingComplete()

    abstract fun hasApplianceLocation(): Boolean

    abstract fun navigateToApplianceRoute()
    override fun finishOnboarding() = onOnboardingComplete()

    override fun showOnboardingLocationStep() = onOnboardingLocation()

    override fun revokeConsent() = onRevokeConsent()

    override fun manageConsent() = onManageConsentTapped()
}
