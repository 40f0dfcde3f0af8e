package piceamap

/** A robot's map: its [rooms]. */
data class SytanixMap(val rooms: List<Any?> = emptyList())
