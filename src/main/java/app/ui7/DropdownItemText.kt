package app.ui7

import adapters.ComposeBridge
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * The text of one item of a dropdown menu (DropdownMenuContent): [itemLabel] of [data]. [kind] is
 * the menu's case number (0 and 1); both draw the same text.
 */
class DropdownItemText(
    val itemLabel: (Any?) -> String,
    val data: Any?,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            menuText(itemLabel(data), composer)
        }
    }
}

/**
 * The click action of one dropdown item (DropdownMenuContent, cases 0, 1 and 7): reports [data]
 * to [onSelect] and closes the menu ([selectedState] to false).
 */
class ClickActionLambdaItem(
    val onSelect: (Any?) -> Unit,
    val data: Any?,
    val selectedState: MutableState<Any?>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onSelect(data)
        selectedState.value = false
    }
}

/** The click action of an insets item (DropdownMenuContent case 7): the same as [ClickActionLambdaItem]. */
typealias Platform = ClickActionLambdaItem

/** The label of the trailing "custom" entry of a dropdown menu, which sets custom values. */
class CustomItemText : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            menuText("Custom", composer)
        }
    }
}

/** The trailing entry's label of the first theme-defaults menu (DropdownMenuContent case 0). */
object ApplianceDisconnect {
    @JvmField
    val trailingItemText: Function2<Composer, Int, Unit> = CustomItemText()
}

/** The trailing entry's label of the second theme-defaults menu (DropdownMenuContent case 1). */
object ApplianceStateChange {
    @JvmField
    val trailingItemText: Function2<Composer, Int, Unit> = CustomItemText()
}

/** The trailing entry's label of the insets menu (DropdownMenuContent's other case). */
object MenuItemLabels {
    @JvmField
    val trailingItemText: Function2<Composer, Int, Unit> = CustomItemText()
}

private fun menuText(text: String, composer: Composer) {
    ComposeBridge.Text(
        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
        composer, 0, 0, 131070,
    )
}
