package app.internal

import app.setup.CurrentStepScreen

/**
 * A step of the setup flow as the current step (seen only as a supertype, a parameter or a cast);
 * it declares nothing of its own.
 */
interface ProgramFactoryStep : CurrentStepScreen
