package eventutil

/** [properties] with [key] set to [value]. */
fun withProperty(key: String, value: Any?, properties: Map<*, *>): Map<*, *> = properties + (key to value)
