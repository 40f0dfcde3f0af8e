package app.ac.state

/** The fan speed an air conditioner reports; NOT_SET stands for one not reported yet. */
enum class FanSpeed {
    NOT_SET;

    fun isSet(): Boolean = this != NOT_SET

    companion object {
        fun fromString(value: String?): FanSpeed =
            entries.firstOrNull { it != NOT_SET && it.name.equals(value?.trim(), ignoreCase = true) } ?: NOT_SET
    }
}
