package app.robot.model

/** The LabelSource values that its callers name, in the order of their names (CYCLE.md ruling 2). */
enum class LabelSource {
    Local,
    Remote,
}
