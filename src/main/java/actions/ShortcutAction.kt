package actions

import app.editor.ShortcutUiModel3

/** The action of a shortcut row's value: [kind] 0 runs the row's first value's, 1 its second's. */
class ShortcutAction(private val model: ShortcutUiModel3, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) model.onPrimary() else model.onSecondary()
    }
}
