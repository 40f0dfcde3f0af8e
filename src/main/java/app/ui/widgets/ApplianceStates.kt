package app.ui.widgets

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import cleaning.ApplianceWrapper

/** The robot cleaner as the settings sections read it. */
object ApplianceStates {
    /** A state holding [wrapper], the robot cleaner as this section was given it. */
    @JvmStatic
    fun current(wrapper: ApplianceWrapper): State<ApplianceWrapper> = mutableStateOf(wrapper)
}
