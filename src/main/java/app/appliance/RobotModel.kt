package app.appliance

/** The model range of a robot vacuum: the classic robot and the three newer models. */
enum class RobotModel {
    Classic,
    Standard,
    Advanced,
    Premium,
}
