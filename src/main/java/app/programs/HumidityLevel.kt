package app.programs

/** A dryer's humidity target; NotSet is the value of an unset target. */
enum class HumidityLevel {
    NotSet;

    fun code(): String = name
}
