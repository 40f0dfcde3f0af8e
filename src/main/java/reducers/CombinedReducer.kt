package reducers

/**
 * The store's root reducer: it holds the slice reducers that the store's reduce step hands the
 * matching part of the state to (the appliance list, the connectivity state, the settings). The
 * store module sets them once when it builds the store; a slice whose reducer is not set is left
 * as it is. They are kept untyped, as the reduce step casts each to its own reducer type.
 */
class CombinedReducer {
    @JvmField
    var applianceReducer: Any? = null

    @JvmField
    var connectivityReducer: Any? = null

    @JvmField
    var settingsReducer: Any? = null
}
