// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package components

/** Debug switches of the app; [current] gives the ones in force. */
object DebugSettings {
    data class Values(val loopAnimations: Boolean = false)

    @Volatile
    private var values = Values()

    fun current(): Values = values

    fun set(newValues: Values) {
        values = newValues
    }
}
