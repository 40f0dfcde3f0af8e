package app.ac.state

/** The status light of an air conditioner; NOT_SET stands for one not reported yet. */
enum class StatusLight {
    NOT_SET;

    companion object {
        fun fromString(value: String?): StatusLight =
            entries.firstOrNull { it != NOT_SET && it.name.equals(value?.trim(), ignoreCase = true) } ?: NOT_SET
    }
}
