package app.expert.tips

/** Seen only as a type (casts, parameters, type checks) in NavGraphLambda.kt; it declares nothing of its own. */
class ExpertTips
