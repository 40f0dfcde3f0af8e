package app.navigation

import app.favorite.Favorite
import app.reader.ListItemSpec
import parameters.Parameter

/** A parameter's key: its code. */
fun Parameter.key(): String = code

/** The favorite being named on the favorites screens (the one being created or edited). */
val ListItemSpec.selection: Favorite?
    get() = favorite

/** The appliance reports a load weight: one of its properties is a weight. */
fun app.appliance13.ApplianceModel.supportsWeight(): Boolean =
    properties?.keys?.any { it.toString().contains("Weight", ignoreCase = true) } == true

/** A favorite's name, as the rename check reads it. */
val Favorite.name: String
    get() = favoriteName
