package ovenrules

import appliance.oven.Appliance
import oven.OvenWithoutFavorites

/** Whether the oven offers no favorites at all. */
fun Appliance.isFavoritesBlocked(): Boolean = this is OvenWithoutFavorites

/** Whether a running cooking keeps the oven's favorites from being started. */
fun Appliance.blocksFavoritesWhileCooking(): Boolean = true
