package elratix

import app.screens2.SteamLevelOption

/**
 * The steam level sheet's state as its picker reads it: the slider's [progress] (the index of the
 * option under it; negative hides the picker), the options ([data]), the option stored for the
 * program ([selectedProgram]) and whether saving is possible ([enabled]).
 */
data class BottomSheetViewState(
    val progress: Float,
    val data: List<SteamLevelOption>,
    val selectedProgram: SteamLevelOption?,
    val enabled: Boolean,
)
