// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package programs

/** A program that can be applied: its [program], whether it is [applied] and whether applying is [loading]. */
data class ProgramState(val program: Program, val applied: Boolean = false, val loading: Boolean = false) {
    data class Program(val id: String, val name: String)
}
