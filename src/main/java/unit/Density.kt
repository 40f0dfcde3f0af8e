package unit

/** The screen density as Compose gives it (LocalDensity). */
typealias Density = androidx.compose.ui.unit.Density
