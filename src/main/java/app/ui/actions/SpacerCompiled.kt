package app.ui.actions

import adapters.ComposeBridge
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** A spacer in compiled form (the imported library function takes no composer). */
fun Spacer(modifier: Modifier, composer: Composer, changed: Int) {
    ComposeBridge.Spacer(modifier, composer, changed)
}
