package app.welvevia.intro

import androidx.lifecycle.ViewModel
import app.cooking.ScreenAnalyticsCoordinator
import app.navigation.events.NavigateTo
import app.support.ValueSupplier
import app.ui10.GoogleLinkRouter
import appliance.cooking.ui.CookingAnalyticsEvent

/*
 * What app.welvevia.intro.WelveViaIntroViewModel calls and the tree lacks.
 */

/**
 * A screen's view model as the assisted-cooking intro is written against it: the state the screen
 * shows ([viewState]), the navigation it asks for ([navigation]: a destination, or back where it is
 * empty, taken while needsProcessing) and the screen's two actions.
 */
internal abstract class ViewModelBase : ViewModel() {
    abstract val viewState: Any?

    /** The navigation the screen asks for; the screen clears it once taken. */
    var navigation: NavigateTo = NavigateTo(false, "", false)
        set(value) {
            field = value
            navigationState.value = value
        }

    /** [navigation] as the screen observes it. */
    val navigationState = kotlinx.coroutines.flow.MutableStateFlow(navigation)

    /** The screen was opened. */
    open fun onStart() = Unit

    /** The screen's Get started button. */
    open fun onGetStartedClick() = Unit
}

/** Sends the assisted-cooking [event] of appliance [applianceId] for the step [stepName] (no flow type). */
internal suspend fun GoogleLinkRouter.sendEvent(
    analyticsRepo: ScreenAnalyticsCoordinator,
    applianceId: String,
    event: CookingAnalyticsEvent,
    stepName: String = "",
) = analyticsRepo.sendCookingEvent(applianceId, event, stepName, null)

/** What a read of the oven gave: its status (the oven), or null where the read failed. */
internal val <T> ValueSupplier<T>.state: T? get() = get()

/** [ScreenAnalyticsCoordinator.sendScreenView] under the parameter name the intro gives its step. */
internal suspend fun ScreenAnalyticsCoordinator.sendScreenView(applianceId: String, step: appliance.cooking.ui.OnboardingStep) =
    sendScreenView(applianceId = applianceId, onboardingStep = step)
