package app.appliance.snapshot

import app.onboarding.ScreenButtonsState
import data.json.ModelJsonConverter

/**
 * What an appliance screen's state is built from (implemented by the initial snapshot the view
 * models start from): the screen's [id] and [screen], the [model] its header and primary button are
 * drawn from (null until loaded), its [buttons] and its [bottomSheet]. A snapshot that knows none of
 * them gives the empty ones.
 */
interface ApplianceSnapshot {
    val id: String? get() = null
    val screen: Any? get() = null
    val model: ModelJsonConverter? get() = null
    val buttons: ScreenButtonsState get() = ScreenButtonsState()
    val bottomSheet: BottomSheetState get() = BottomSheetState()
}
