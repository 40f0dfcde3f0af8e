package app.hob

/** Where a cooking zone sits on a hob. */
enum class ZoneLocation {
    FRONT_LEFT,
    BACK_LEFT,
    CENTER,
    FRONT_RIGHT,
    BACK_RIGHT,
}
