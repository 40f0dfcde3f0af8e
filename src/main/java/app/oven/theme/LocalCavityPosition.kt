package app.oven.theme

import androidx.compose.runtime.staticCompositionLocalOf
import appliance.oven.CavityPosition

/** The cavity that the enclosing oven screen shows (app.oven2.OvenScreenContent provides it). */
val LocalCavityPosition = staticCompositionLocalOf<CavityPosition?> { null }
