package app.schedule

import app.onboarding.ScreenId
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/** Sets the slide flag while a screen of the flow is shown (any screen but NONE), as app.ui6's updateBooleanFlag does. */
class ScheduleFlagCoroutine(
    val flag: Ref.BooleanRef,
    val screenId: ScreenId,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        flag.element = screenId != ScreenId.NONE
    }
}
