package app.robot.model

/** The LabelSource values that its callers name, in the order of their names. */
enum class LabelSource {
    Local,
    Remote,
}
