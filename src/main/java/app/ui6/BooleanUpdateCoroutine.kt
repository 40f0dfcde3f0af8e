package app.ui6

import app.onboarding.ScreenId
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// Marks the flag when a screen other than NONE is set.
fun updateBooleanFlag(flag: Ref.BooleanRef, screenId: ScreenId): suspend CoroutineScope.() -> Unit = {
    flag.element = screenId != ScreenId.NONE
}
