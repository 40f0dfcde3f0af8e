package app.setupstyle

/** The look of a setup flow; the plain style is the default one. */
open class SetupStyle

/** The style of one appliance variant ([kind]: 0 professional, 1 standard, 2 premium). */
class VariantSetupStyle(val kind: Int) : SetupStyle()
