package app.feed.ui

import adapters.ComposeBridge
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * The design system's gap (app.components.Gap: an empty space of [size]) in the compiled form the
 * feed item list calls it in, made as the Spacer it is, through the Java bridge.
 */
fun Gap(size: Dp, composer: Composer, changed: Int) {
    ComposeBridge.Spacer(Modifier.size(size), composer, 0)
}
