package pelrovo

import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import app.galrora.TankSide

/**
 * The names the user gave the dispenser's tanks, kept in the app's persistent cache: one label per
 * tank side, and in linked mode the same label for both sides.
 */
class PelrovoLabelStore(private val cache: CacheManager) {

    /** Keeps [label] for [tankType] (for every side when [linkedMode]). */
    fun saveLabel(tankType: TankSide, label: String, linkedMode: Boolean) {
        val sides = if (linkedMode) TankSide.values().toList() else listOf(tankType)
        sides.forEach { side -> cache.putCached(StorageMode.Persistent, keyOf(side), label, String::class) }
    }

    /** The label kept for [tankType]; null when none was given. */
    fun label(tankType: TankSide): String? = cache.getCached<String>(StorageMode.Persistent, keyOf(tankType))

    private fun keyOf(side: TankSide) = "PELROVO_TANK_LABEL_${side.name}"
}
