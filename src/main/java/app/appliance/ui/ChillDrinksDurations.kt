@file:JvmName("ChillDrinksDurations")

package app.appliance.ui

import app.coldstorage.CavitySize
import app.coldstorage.TempLevel
import app.ui10.ColdStorageSection

/**
 * Java form of [ColdStorageSection.getCooldownDuration] (a companion function returning a
 * kotlin.time.Duration, which Java cannot call by name): the cooldown in whole seconds.
 */
fun cooldownSeconds(size: CavitySize?, temp: TempLevel?): Long =
    ColdStorageSection.getCooldownDuration(size, temp).inWholeSeconds
