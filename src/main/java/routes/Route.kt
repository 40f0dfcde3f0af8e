package routes

/** Routes the care screens open (the entries callers name). */
enum class Route {
    CarePagerGuideView,
}
