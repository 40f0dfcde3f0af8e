package serials

/** An appliance's serial number as a web page is given it: [number], after its [prefix] where it has one. */
data class SerialNumberInfo(val prefix: String?, val number: String)

/**
 * The serial numbers of the user's appliances, by model. No file gives the table; it holds no entry,
 * so no serial is sent.
 */
val serialNumbersByModel: Map<String, SerialNumberInfo> = emptyMap()
