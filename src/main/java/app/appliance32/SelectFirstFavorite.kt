/*
 * Sets an appliance's lastAltaRo from its cleaned areas, then emits the updated appliance followed
 * by a loaded event.
 */
package app.appliance32

import appliance.query.LoadLastAltaRo
import app.care.debugmenu.AppState
import app.cleaning3.AltaRoHolder
import app.core2.UpdateApplianceFromModel
import app.mapping.applyApplianceTransform
import kotlinx.coroutines.flow.FlowCollector

suspend fun LoadLastAltaRo.runSelectFirstFavorite(
  context: AppState, repository: WellbeingRvcMiddleware, scope: FlowCollector<Any>
) {
  val wellbeingRvc = repository.findWellbeingRvc(context, applianceId) ?: return

  val areas = repository.settings.getCleanedAreas(applianceId, null, null).data
  // Keeps the area with the greatest altaRo string, so values "a" and "c" yield the "c" holder;
  // null data or no altaRo gives null.
  val firstFavorite =
    areas?.filter { it?.altaRo != null }?.sortedWith(
      compareByDescending<AltaRoHolder?> { it?.altaRo ?: "" })?.firstOrNull()
  // An all-null holder stands in when nothing matches, so lastAltaRo is always replaced.
  val result = firstFavorite ?: AltaRoHolder(null, null, null, null, null, null)

  val selectedAppliance = wellbeingRvc.applyApplianceTransform(update = { it.copy(lastAltaRo = result) })
  scope.emit(UpdateApplianceFromModel(selectedAppliance))

  scope.emit(LastAltaRoLoaded(applianceId))
}
