// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package zones

import app.api.TextKey

/** A zone of a map: its [name], [roomType], and remote mode (on, and whether active). */
data class Zone(
    val name: String? = null,
    val roomType: RoomType? = null,
    val remoteMode: Boolean? = null,
    val remoteState: Boolean? = null
)

/** A room type of a zone, with its label. */
interface RoomType {
    fun label(): TextKey
}
