package floorplan

/** Turns a floor plan as the service sends it into the app's model. */
interface FloorplanMapper {
    fun hasAll(list: List<Any?>?): Boolean

    fun toModel(source: Any?): Any
}
