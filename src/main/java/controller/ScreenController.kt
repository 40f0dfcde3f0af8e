package controller

/** The controller of the screen or sheet that is shown (core.ScreenController). */
typealias ScreenController = core.ScreenController
