package app.dehumidifier

/** The dehumidifier models the screens tell apart, by their project code (the entry's name). */
enum class DehumidifierModel {
    Yushan;

    fun code(): String = name
}
