/*
 * Selects a tank using the left tank's label from the loaded configuration, or an empty label when
 * no configuration is loaded yet.
 */
package app.pelrovo.ui2

internal class PelrovoLoadAction(private val viewModel: PelrovoViewModel) {
    suspend operator fun invoke(){
        viewModel.run {
            val currentState = uiState.value
            (currentState as PelrovoTankSettingsState).pelrovoConfiguration?.let {
                selectTank(it.leftTank.tankLabel)
            } ?: selectTank("")
        }
    }
}
