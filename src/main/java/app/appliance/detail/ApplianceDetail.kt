package app.appliance.detail

/** Seen only as a type (casts, parameters, type checks) in NavGraphLambda.kt; it declares nothing of its own. */
class ApplianceDetail
