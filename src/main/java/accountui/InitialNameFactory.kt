// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package accountui

/** The first value of the account name field ([kind] 12): the name the form holds, else empty. */
class InitialNameFactory(val kind: Int, val form: Any?) : () -> Any? {
    override fun invoke(): Any? = (form as? NameForm)?.name ?: ""
}
