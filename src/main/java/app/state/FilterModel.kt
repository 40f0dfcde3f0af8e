package app.state

/** A reported on/off flag of an air conditioner (its filter alert, its UI lock); NotSet when not reported. */
enum class FilterModel {
    NotSet,
    On,
    Off;

    companion object {
        fun fromBoolean(value: Boolean?): FilterModel = when (value) {
            null -> NotSet
            true -> On
            false -> Off
        }
    }
}
