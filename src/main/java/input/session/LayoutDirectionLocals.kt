package input.session

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalFontFamilyResolver

/** Composition locals under the names the screens read them by. */
object LayoutDirectionLocals {
    /** The appliance the screens below are about; null where none is provided. */
    val LocalApplianceModel: ProvidableCompositionLocal<Any?> = compositionLocalOf { null }

    /** The screen's density (Compose's LocalDensity). */
    val density = LocalDensity

    /** The font resolver (Compose's LocalFontFamilyResolver). */
    val fontResolver = LocalFontFamilyResolver

    /** The focus manager (Compose's LocalFocusManager), under the short name that hand-compiled screens read. */
    val g = LocalFocusManager
}
