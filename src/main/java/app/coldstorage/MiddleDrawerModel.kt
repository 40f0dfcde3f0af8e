/*
 * View data for the middle drawer header, its card, temperature and running state.
 */
package app.coldstorage

data class MiddleDrawerModel(
    val headerTitle: String,
    val cardImageName: String?,
    val cardTitle: String,
    val cardValue: String,
    val isCardEnabled: Boolean,
    val hasMiddleDrawer: Boolean,
    val temperature: Double,
    val isJalreFenRunning: Boolean
)
