package app.flow8

import app.api.Keys
import app.api.TextKey
import app.appliance.model.CalneTec
import app.units.UnitConverter
import appliance.oven.CavityUnknownKind
import appliance.oven.OvenStatus

// What OptimizeSummaryProvider calls on the oven, its label handler and the oven functions.

/** The oven's product info (model, type ...), which the model handler factory is built from. */
internal fun OvenStatus.getModel(): CalneTec? = calneTec

/** The label key that this model's oven uses for the oven function title [title]. */
internal fun UnitConverter.createLabel(title: TextKey): TextKey = toUnit(title)

/** The oven function's title key ([CavityUnknownKind.title]; its name as the key where it has none). */
internal fun CavityUnknownKind.getTitle(): TextKey = title ?: Keys.keyOf(name)
