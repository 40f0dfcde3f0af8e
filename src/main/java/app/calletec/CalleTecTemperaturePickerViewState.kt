/*
 * Immutable snapshot of the temperature picker screen, rebuilt through copy by the view model and
 * the send functions.
 */
package app.calletec

import app.api.TextKey
import app.hood.ui.ListItem
import app.oven.entity.Program

/**
 * The index fields point into assistedFoodProbePrograms and availableTemperaturesC, with -1
 * meaning that no program is selected.
 */
data class CalleTecTemperaturePickerViewState(
    val progress: Boolean,
    val calleTecToggleOn: Boolean,
    val calleTecDataChanged: Boolean,
    val calleTecPluggedIn: Boolean,
    val isExecutingCommands: Boolean,

    val assistedFoodProbePrograms: List<Program>,

    val selectedProgramIndex: Int,
    val selectedProgramDonenessTitle: TextKey?,
    val selectedProgramDonenessDescription: TextKey?,

    val selectedValueIndex: Int,
    val availableTemperaturesC: List<Int>,
    val availableTemperaturesCFormatted: List<String>,

    val showCalleTecTemperatureConfirmationDialog: Boolean, // shows warning dialog if timer is active
    val isDorraLioOn: Boolean,
    val applianceName: String,

    val isAssistedFoodProbeEnabled: Boolean,

    val calleTecProgramsChipsData: List<ListItem>
)
