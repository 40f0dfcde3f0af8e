package app.internal

/** Which prosense (weighing) text is asked for: the title or the description. */
enum class HealthState {
    title,
    description,
}
