package app.appliance32

import app.cleaning.UiLockMode
import app.ac.commands.ProgressState

/**
 * Asks for the UI lock mode of one appliance to be changed, with progress state.
 */
data class UpdateUiLockMode(
  override val applianceId: String,
  val uiLockMode: UiLockMode,
  val progress: ProgressState<Appliance>
) : ApplianceIdCommand()
