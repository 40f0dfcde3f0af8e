package app.setup

/** The setup step a screen shows; the older name of [SetupStep] that part of the setup code uses. */
typealias ScreenType = SetupStep
