package app.coroutine4

import app.onboarding.ScreenId
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/** Sets the flag unless the current screen is the household prototype. */
class PrototypeFlagCoroutine(
    val prototypeFlagValue: Ref.BooleanRef,
    val householdType: ScreenId,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // True on every screen except the household prototype, which therefore gets the vertical
        // slide.
        prototypeFlagValue.element = householdType != ScreenId.HOUSEHOLD_PROTOTYPE
    }
}
