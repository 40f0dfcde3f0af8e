package app.appliance32

/**
 * A favorite of an RVC named by the store (app/appliance32/CheckFavoriteCoroutine.kt reads it):
 * [target] says which appliance and which favorite.
 */
data class FavoriteAction(
    val target: FavoriteTarget,
) : FavoriteCommand()

/** The appliance and the favorite's name that a [FavoriteAction] is about. */
data class FavoriteTarget(
    private val applianceId: String,
    private val favoriteName: String,
) {
    fun applianceId(): String = applianceId

    fun favoriteName(): String = favoriteName
}
