package app.ui10

/** How a list scrolls (the strategies of [strategy.ScrollStrategy]). */
typealias ScrollStrategy = strategy.ScrollStrategy
