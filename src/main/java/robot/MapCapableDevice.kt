package robot

import maps.MapInfo

/** A robot that keeps maps of its home: its [id] and its [maps] (null until they are known). */
interface MapCapableDevice {
    val id: String
    val maps: List<MapInfo>?
}
