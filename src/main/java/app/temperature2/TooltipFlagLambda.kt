package app.temperature2

import app.connectivity2.StorageMode
import app.ui10.CacheHelper

/**
 * Runs the settings call for the persistent "shouldShowTemperatureTooltip" flag
 * and returns its result.
 */
suspend fun tooltipFlagLambda(viewModel: OvenTemperatureViewModel) =
    CacheHelper.putCached<Boolean>(
        cache = viewModel.settingsRepository,
        mode = StorageMode.Persistent,
        key = "shouldShowTemperatureTooltip",
        value = false,
        clazz = Boolean::class
    )
