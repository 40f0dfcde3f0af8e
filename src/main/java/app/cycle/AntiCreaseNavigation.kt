package app.cycle

/** Where the anti-crease phase of a laundry cycle leads. */
enum class AntiCreaseNavigation {
    None,
    ToAntiCreaseExtend,
}
