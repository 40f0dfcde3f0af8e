package wellbeing

/** A setting of a dehumidifier as it reports it; NotSet stands for one not reported yet. */
enum class LockState {
    NotSet;

    companion object {
        fun parse(value: String?): LockState =
            entries.firstOrNull { it != NotSet && it.name.equals(value?.trim(), ignoreCase = true) } ?: NotSet
    }
}
