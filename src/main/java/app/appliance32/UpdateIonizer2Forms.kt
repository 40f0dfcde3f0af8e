package app.appliance32

import app.payments.ops.ProgramStateMapper
import app.state.FilterModel
import settings.OnOffState

/**
 * The ionizer command in the form the air conditioner's settings build it
 * (app.cooking.ui.PropertyUpdateAction): the ionizer as the air conditioner's on/off flag
 * ([FilterModel]; a flag not set counts as off) and the progress as a [ProgramStateMapper], which
 * is told true when the command starts and false when it ends.
 */
internal fun UpdateIonizer2(applianceId: String, ionizer: FilterModel, progress: ProgramStateMapper): UpdateIonizer2 =
    UpdateIonizer2(
        applianceId,
        if (ionizer == FilterModel.On) OnOffState.ON else OnOffState.OFF,
        { started: Boolean -> progress.invoke(started) },
    )
