package app.composition

import androidx.compose.runtime.Composer

/** A composable content lambda in its compiled form (the composer and the changed flags). */
typealias ComposableContent = (Composer, Int) -> Unit
