package app.appliance.config

/** A group of time-manager resources keyed by item key, with the key of the [selected] item. */
data class ItemGroup(
    val items: List<Pair<String, TimeManagerResource>>,
    val selected: String?,
)
