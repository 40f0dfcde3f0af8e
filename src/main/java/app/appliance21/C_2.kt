package app.appliance21

/**
 * The camera view state an action card is drawn for (app.ui10.ActionCardComposables.actionCard): a merged class of this short name that the callers only cast to and pass on; seen
 * only in casts and parameters, no members.
 */
@Suppress("ClassName")
open class C_2
