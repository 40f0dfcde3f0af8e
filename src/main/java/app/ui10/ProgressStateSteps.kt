package app.ui10

import app.setup.ProgressState

/** The step a setup progress bar stands at (its [ProgressState.progress]), as the section headers read it. */
val ProgressState.step: Int
    get() = progress

/** The number of steps of a setup progress bar (its [ProgressState.numberOfSegments]). */
val ProgressState.stepCount: Int
    get() = numberOfSegments
