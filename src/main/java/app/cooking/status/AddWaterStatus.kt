/*
 * Chooses the fill-reservoir instruction for one oven cavity. When the cavity locator reports the
 * tank image as inserted or not inserted, the generic add-water body wins, even for the special
 * model.
 */
package app.cooking.status

import appliance.oven.CavityPosition
import appliance.oven.OvenStatus
import appliance.oven.WaterTankImage
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.api.Keys
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import ovens.OvenCavityLocator

class AddWaterStatus(
    private val resources: LabelResolver,
    private val oven: OvenStatus,
    private val position: CavityPosition,
): KoinComponent {

    private val modelName = oven.calneTec()?.modelName

    fun fillReservoirText(): String =
        when {
            // A fresh locator is fetched from Koin on each call, built from this oven and
            // position. A null model name falls through to the default key.
            get<OvenCavityLocator> { parametersOf(oven, position) }.waterTank() in listOf(WaterTankImage.INSERTED, WaterTankImage.NOT_INSERTED) ->  ResourceStrings.getString(Keys.of("AddWater_Body"))
            modelName == "NA GALLERY PUX PIZZA" -> resources.getFormattedString(Keys.of("CookingInstruction_FillReservoir_NA"), "2.5")
            else -> ResourceStrings.getString(Keys.of("CookingInstruction_FillReservoir"))
        }

}
