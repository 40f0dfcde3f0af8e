package app.fridge.control2

import app.api.TextKey
import app.appliance.model.CalneTec
import app.coldstorage.FridgeAppliance
import app.coldstorage.IceMakerState
import app.connectivity2.LabelResolver
import appliance.state.MelroZa

/** The ice maker is making ice. */
val IceMakerState.isRunning: Boolean
    get() = iceMakerState == MelroZa.Running

/** The fridge's model data, under the name the filter screen checks the model range by. */
val FridgeAppliance.applianceType: CalneTec?
    get() = calneTec

/** The text of [key], under the name the filter screen reads it by. */
fun LabelResolver.getResource(key: TextKey?): String = getString(key)
