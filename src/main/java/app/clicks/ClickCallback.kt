package app.clicks

/** A click handed on to [onClick] (SignInContent's trailing icon, kind 28). */
class ClickCallback(val kind: Int, private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() = onClick()
}
