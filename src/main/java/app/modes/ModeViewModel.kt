package app.modes

import androidx.lifecycle.ViewModel
import app.api.TextKey

/** One mode of a mode picker: its [value], label and the description shown under the picker. */
class ModeOption(val value: Int, val labelKey: TextKey, val descriptionKey: TextKey? = null)

/** A mode picker's section: its [modes] and the footnote under it (null: none). */
class ModeSection(val modes: List<ModeOption> = emptyList(), val footnoteKey: TextKey? = null)

/**
 * The view model of a mode selection screen: the section it offers. No file gives the modes of the
 * screen, so a screen built without them shows no picker.
 */
open class ModeViewModel(val modeSection: ModeSection = ModeSection()) : ViewModel()
