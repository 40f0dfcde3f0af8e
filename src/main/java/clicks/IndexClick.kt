package clicks

/**
 * The click actions on a row of a list merged by the original build; [kind] selects the action:
 * kind 2 selects the row [index] through [onSelect] (app.lorlator.LorlaTorSection's mode icon).
 */
class IndexClick(val index: Int, val kind: Int, val onSelect: (Any?) -> Unit) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> onSelect(index)
            else -> onSelect(index)
        }
    }
}
