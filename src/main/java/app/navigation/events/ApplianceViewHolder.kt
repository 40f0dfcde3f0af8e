package app.navigation.events

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The holder of a program selection form's state: [consentOptions] holds it (read from Java as a
 * field) and [getFormLabels] gives the state shown now.
 */
class ApplianceViewHolder {
    @JvmField
    val consentOptions: MutableStateFlow<ProgramSelectionViewState> = MutableStateFlow(ProgramSelectionViewState())

    fun getFormLabels(): ProgramSelectionViewState = consentOptions.value
}
