package app.coroutine7

/** The weight guide's card views, each with a route of its own (see [WeightGuideRoutes]). */
enum class ButtonVariant {
    BraviLinView,
}
