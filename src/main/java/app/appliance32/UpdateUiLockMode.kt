/*
 * Command requesting a UI lock mode change for an appliance, tracking progress as ProgressState of
 * Appliance.
 */
package app.appliance32

import settings.OnOffState as UiLockMode
import app.ac.commands.ProgressState
import app.appliance.model.Appliance

data class UpdateUiLockMode(
  override val applianceId: String,
  val uiLockMode: UiLockMode,
  val progress: ProgressState<Appliance>
) : ApplianceIdCommand()
