package app.capabilities2

/** The ways an air conditioner's air direction can be set: by a swing mode or by a vane angle. */
enum class WellbeingAcOption {
    Swing,
    Angle,
}
