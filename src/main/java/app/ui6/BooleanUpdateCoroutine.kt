package app.ui6

import app.onboarding.ScreenId
import kotlin.jvm.internal.Ref

// Marks the flag when a screen other than NONE is set.
fun updateBooleanFlag(flag: Ref.BooleanRef, screenId: ScreenId): suspend XB.z_2.() -> Unit = {
    flag.element = screenId != ScreenId.NONE
}
