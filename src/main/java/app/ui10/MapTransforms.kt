package app.ui10

import app.mapview.MapTransform

/** Whether two map transforms fit the map the same way. */
fun isSameTransform(a: MapTransform, b: MapTransform): Boolean = a == b
