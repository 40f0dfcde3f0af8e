package app.geometry

/** Packs an x and a y coordinate into one long: x in the high 32 bits, y in the low ones. */
fun packCoordinates(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
