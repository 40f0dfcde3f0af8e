package app.appliance32

import app.events.Event
import app.favorite.Favorite

/**
 * Turns a purifier's carpet boost on or off (app/settings2/SettingsCallbackDispatcher.kt, variant 0);
 * SetCarpetBoostAction carries it out (it reads it as [PreheatStatus]). [progress] is told true when
 * the command goes out and false when the answer is in; favorites let a matching favorite be
 * selected afterwards.
 */
data class CarpetBoostParams(
    val applianceId: String,
    val shouldBoost: Boolean,
    val favorites: List<Favorite>?,
    val progress: (Any?) -> Any?,
    val selectFavorite: (Favorite) -> Unit = {},
) : Event()

/** The name SetCarpetBoostAction reads the carpet boost command by. */
typealias PreheatStatus = CarpetBoostParams
