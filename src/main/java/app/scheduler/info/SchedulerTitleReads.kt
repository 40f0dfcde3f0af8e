package app.scheduler.info

import app.api.TextKey
import app.internal.DishwasherRepository
import app.program.ProgramId

/** The title key of [programId] among these program texts. */
fun DishwasherRepository.toTextKey(programId: ProgramId): TextKey? = getProgramTitle(programId)

/** The text resolver the preset mapper formats its texts with. */
val app.presets.PresetListMapper.languageService: app.connectivity2.LabelResolver get() = strings

/** The view model's state flow, called as a function. */
fun <S> checkout.StatefulViewModel<S>.state(): kotlinx.coroutines.flow.StateFlow<S> = state

/** The type of the appliance model. */
val app.appliance13.ApplianceModel.applianceType: app.appliance.model.ApplianceType get() = type
