package toggles

/** A switch row's state. */
data class SwitchRowState(val isOn: Boolean)

/** A switch row's view model. */
interface SwitchRowViewModel {
    fun toggle()
}

/** A switch row's accessibility click (kind 1): toggles the switch. */
class SwitchClickLambda(val viewModel: SwitchRowViewModel, val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean {
        viewModel.toggle()
        return true
    }
}
