package reset

import app.logging5.LoggerFactory

/**
 * The result of an appliance factory reset that succeeded (the one that
 * ApplianceFactoryResetFinished carries when the reset went through; a failed one carries a
 * CommandError).
 */
object ResetSuccess : LoggerFactory
