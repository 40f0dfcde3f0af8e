package app.state

/** A reported on/off flag of an air conditioner (its filter alert, its UI lock); NotSet when not reported. */
enum class FilterModel {
    NotSet,
    On,
    Off;

    /** The wire value of a command that sets this flag: ON, OFF, or empty for NotSet (as OnOffState's). */
    fun stringValue(): String = when (this) {
        On -> "ON"
        Off -> "OFF"
        NotSet -> ""
    }

    companion object {
        fun fromBoolean(value: Boolean?): FilterModel = when (value) {
            null -> NotSet
            true -> On
            false -> Off
        }
    }
}
