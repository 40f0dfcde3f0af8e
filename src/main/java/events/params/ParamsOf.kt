package events.params

/** Event parameters: [value] under the key [key]. */
fun paramsOf(key: String, value: String): Map<String, String> = mapOf(key to value)
