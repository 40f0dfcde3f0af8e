package wellbeing

/** A setting of a dehumidifier as it reports it; NotSet stands for one not reported yet. */
enum class IndicatorValue {
    NotSet;

    companion object {
        fun parse(value: String?): IndicatorValue =
            entries.firstOrNull { it != NotSet && it.name.equals(value?.trim(), ignoreCase = true) } ?: NotSet
    }
}
