package wellbeing

/** A setting of a dehumidifier as it reports it; NotSet stands for one not reported yet. */
enum class LightMode {
    NotSet;

    companion object {
        fun parse(value: String?): LightMode =
            entries.firstOrNull { it != NotSet && it.name.equals(value?.trim(), ignoreCase = true) } ?: NotSet
    }
}
