package app.ui.risk

import androidx.compose.ui.graphics.Path
import app.pricing.Dimensions
import app.pricing.Overview
import app.pricing.Specification
import app.ui10.TankLabelScreens
import app.ui11.zonePath
import mapmodel.MapZone
import wellbeing.WellbeingStateBase

// What RiskLevelLambda reads of the values it is built with, under the names it gives them.

/** The overview rows (compatible with, category, product number, EAN) that have a value, in that order. */
internal fun Overview.entries(): List<Specification> = toAttributes()

/** Whether any measurement of [Dimensions] has a value. */
internal fun Dimensions.hasEntries(): Boolean = hasAnyValue()

/** The robot's name, the title over its map. */
internal fun WellbeingStateBase.title(): String = name

/** The outline of [zone] on the map. */
@Suppress("UnusedReceiverParameter")
internal fun TankLabelScreens.shapeOf(zone: MapZone): Path = zonePath(zone)
