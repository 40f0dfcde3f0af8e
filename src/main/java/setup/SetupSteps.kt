package setup

import device.Device

/** A step of a setup flow, by its [stepId]. */
class SetupStep(val stepId: String)

/** The context of a setup flow: the [device] it sets up, once known. */
class SetupContext(val device: Device? = null)

/** The result of a setup flow, by its [resultId]. */
class SetupResult(val resultId: String)
