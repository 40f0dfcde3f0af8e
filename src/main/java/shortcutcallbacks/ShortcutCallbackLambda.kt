package shortcutcallbacks

/** The callback of an opened shortcut (kind 18): nothing to do after opening. */
class ShortcutCallbackLambda(val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
