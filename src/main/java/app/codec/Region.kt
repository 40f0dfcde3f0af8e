package app.codec

/**
 * The cloud region a user's account and appliances live in; the cloud endpoints are chosen by it.
 * [code] is the region's name as the settings and the sign-in sources give it.
 */
enum class Region(val code: String) {
    EU("EU"),
    US("US"),
    AP("AP"),
    AU("AU"),
    CN("CN");

    companion object {
        /** The region named [name]; EU when none is. */
        fun findByName(name: String): Region = PresetFinder.findByName(name)
    }
}
