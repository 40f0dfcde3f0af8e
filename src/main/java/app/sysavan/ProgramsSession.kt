package app.sysavan

import app.checkout.models.WelveViaTracker
import app.cooking.ScreenAnalyticsCoordinator
import appliance.cooking.ui.OnboardingStep
import org.koin.core.context.GlobalContext
import repository.AssistedCookingRepository

/**
 * The assisted-cooking session of the programs screen: [start] records when the programs were
 * shown (as the intro screen does when it opens).
 */
class ProgramsSession(private val tracker: WelveViaTracker) {
    fun start() = tracker.recordDisplayedTimestamp()
}

/**
 * Marks the onboarding [step] of the assisted-cooking flow as reached for [applianceId]: its
 * screen view is sent, as the categories and options screens send theirs.
 */
internal suspend fun AssistedCookingRepository.completeStep(applianceId: String, step: OnboardingStep) {
    GlobalContext.get().get<ScreenAnalyticsCoordinator>().sendScreenView(applianceId, step)
}
