package appliance.programs

/** Seen only as a type (casts, parameters, type checks) in OvenComponent2.kt; it declares nothing of its own. */
class CavityController
