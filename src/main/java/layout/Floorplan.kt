package layout

import floorplan.FloorplanRoom
import floorplan.FloorplanSize

/** A floor plan: its [name], [bounds], rooms ([items]), [description] and the [image] drawn under it (null when none). */
data class Floorplan(
    val name: String?,
    val bounds: FloorplanSize?,
    val items: List<FloorplanRoom>,
    val description: String?,
    val image: String?,
)
