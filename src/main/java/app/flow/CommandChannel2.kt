package app.flow

/**
 * The store's command channel under the generic form that the OCP routine repository
 * (app.routine.RoutineRepository2) names it by: `CommandChannel2<Any>` is [CommandChannel] itself,
 * whose elements are untyped, so its callers pass the store's channel unchanged.
 */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias CommandChannel2<T> = CommandChannel
