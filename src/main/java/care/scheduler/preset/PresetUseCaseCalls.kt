package care.scheduler.preset

import app.flow12.Failure
import app.flow12.Success
import care.scheduler.data.CareSchedulerSettingsPreset
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.CareSchedulerLoadPresetsUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.CareSchedulerSavePresetUseCase
import result.Either2

/** The use case's outcome as an [Either2]: its error ([Failure]) or its value ([Success]). */
private fun Any?.toEither2(): Either2<Any?, Any?> = when (this) {
    is Failure -> Either2.Failure(error)
    is Success -> Either2.Success(value)
    else -> Either2.Success(this)
}

/** Loads the scheduler presets (see [CareSchedulerLoadPresetsUseCase.loadPresets]). */
internal suspend fun CareSchedulerLoadPresetsUseCase.execute(): Either2<Any?, Any?> = loadPresets().toEither2()

/** Saves [preset] (see [CareSchedulerSavePresetUseCase.handleEvent]). */
internal suspend fun CareSchedulerSavePresetUseCase.execute(preset: CareSchedulerSettingsPreset): Either2<Any?, Any?> =
    handleEvent(preset).toEither2()

/** Saves [preset]; the outcome is the use case's (see [CareSchedulerSavePresetUseCase.handleEvent]). */
internal suspend fun CareSchedulerSavePresetUseCase.savePreset(preset: CareSchedulerSettingsPreset): Any = handleEvent(preset)
