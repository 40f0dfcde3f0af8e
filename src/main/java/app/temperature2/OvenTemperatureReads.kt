package app.temperature2

import app.api.TextKey
import app.connectivity2.CacheManager
import app.connectivity2.FeatureToggleManager
import app.connectivity2.ResourceStrings
import app.connectivity2.StorageMode
import app.cooking.ProgramRepository
import app.hood.ModelHandlerFactory
import app.ui10.CacheHelper
import app.units.UnitConverter
import appliance.cooking.ui.SettingTab
import appliance.oven.CavityPosition
import appliance.oven.WelveViaProgramV2
import kotlin.reflect.KClass

// What the temperature picker's loaders read, under the names they read it by.

/** A copy of the picker state that is loading ([isLoading]: its progress shows) or not. */
fun OvenTemperaturePickerViewState.copy(isLoading: Boolean): OvenTemperaturePickerViewState =
    copy(progress = isLoading)

/** A copy of the message, shown ([visible]: to be processed by the screen) with the [text]. */
fun ShowInfoMessage.copy(visible: Boolean, text: String): ShowInfoMessage =
    copy(needsProcessing = visible, message = text)

/** The label handler of the oven's model. */
internal val ModelHandlerFactory.handler: UnitConverter
    get() = createHandler()

/** The label of the program's [title] as the oven's model names it. */
internal fun UnitConverter.getTitleResource(title: TextKey?): TextKey? = title?.let { toUnit(it) }

/** The assisted program's id: its name. */
internal val WelveViaProgramV2.programId: String
    get() = name

/**
 * The text on the temperatures of the assisted program [programId] in [cavity]: the label under
 * the picker's temperature key [tempKey] and the program's id (no flag gives it).
 */
internal fun FeatureToggleManager.getTemperatureInfo(tempKey: String, programId: String, cavity: CavityPosition): String =
    ResourceStrings.getString("${tempKey}_$programId")

/** Loads the oven's programs for the screen's [tab] (see [ProgramRepository.loadPrograms]). */
internal suspend fun ProgramRepository.observe(ovenId: String, tab: SettingTab) {
    loadPrograms(ovenId, tab)
}

/** Stores [value] under [key] in the [mode] store of [cache], kept as [clazz]; false when it could not be stored. */
internal fun <T : Any> CacheHelper.putCached(
    cache: CacheManager,
    mode: StorageMode,
    key: String,
    value: T,
    clazz: KClass<*>,
): Boolean = put(cache, mode, key, value, clazz)

/** A copy of the state with another [needsProcessing] (whether the failure is yet to be shown). */
internal fun SavingTemperatureFailedState.copy(needsProcessing: Boolean = this.needsProcessing): SavingTemperatureFailedState =
    SavingTemperatureFailedState(needsProcessing)
