package app.ac.state

/** A switch of an air conditioner as it reports it; NotSet stands for a switch not reported yet. */
enum class OnOffValue {
    On,
    Off,
    NotSet;

    fun isOn(): Boolean = this == On

    fun isSet(): Boolean = this != NotSet

    /** This switch after a report of [reported]: an absent or unset report keeps it. */
    fun mergeWith(reported: OnOffValue?): OnOffValue =
        if (reported == null || reported == NotSet) this else reported

    companion object {
        fun fromString(value: String?): OnOffValue =
            entries.firstOrNull { it != NotSet && it.name.equals(value?.trim(), ignoreCase = true) } ?: NotSet
    }
}
