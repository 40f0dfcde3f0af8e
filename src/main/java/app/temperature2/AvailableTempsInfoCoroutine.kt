/*
 * Builds the localized info line about available temperatures for one cooking item, in the given
 * units.
 */
package app.temperature2

import app.appliance.model.CalneTec
import appliance.oven.WelveViaProgramV2
import appliance.oven.CookingItem
import app.hood.ModelHandlerFactory
import app.api.Keys
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

class AvailableTempsInfoCoroutine(
    private val viewModel: OvenTemperatureViewModel,
    private val place: CookingItem,
    private val tempKey: String,
    private val units: CalneTec
) {

    suspend fun invoke(): String {
        // The handler is resolved from Koin on every call, with units passed as the parameter.
        val handler = GlobalContext.get().get<ModelHandlerFactory> { parametersOf(units) }.handler
        // Programs of type WelveViaProgramV2 take their text from feature flags, keyed by tempKey,
        // program id and cavity. Other items use their localized title.
        val s = if (place !is WelveViaProgramV2) {
            viewModel.resourceStrings.getString(handler.getTitleResource(place.title))
        } else {
            viewModel.featureFlags.getTemperatureInfo(tempKey, place.programId, viewModel.cavityId)
        }
        // The chosen text is inserted into the Function_AvailableTemps_Info template.
        return viewModel.resourceStrings.format(Keys.of("Function_AvailableTemps_Info"), s)
    }
}
