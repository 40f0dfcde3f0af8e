package app.filter.ui

import app.coldstorage.FilterCondition

/**
 * The fridge filter screen's state: the filter of the chosen medium (air or water) of the fridge,
 * its life and status, the route of its change guide, and whether it may be reset and is authentic.
 */
data class TileProvider(
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val applianceName: String,
    val title: String,
    val description: String,
    val partNumber: String,
    val lifePercentage: Float,
    val statusText: String,
    val imageUrl: String,
    val route: String,
    val altText: String,
    val filterCondition: FilterCondition,
    val isResetAvailable: Boolean,
    val isAuthentic: Boolean,
    val authMessage: String,
)
