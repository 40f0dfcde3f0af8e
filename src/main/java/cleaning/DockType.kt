package cleaning

/** The kind of dock a robot cleaner stands on: a plain charger or a station (which also empties and washes). */
enum class DockType {
    Charger,
    Station,
}
