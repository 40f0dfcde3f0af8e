package app.oven2

/**
 * The add-water sheet's callbacks of the oven cavity screen: [kind] 1 opens the sheet, any other
 * kind closes it.
 */
class RoutineListState(
    private val viewModel: OvenExpandedViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.showBottomSheet(if (kind == 1) BottomSheetType.ADD_WATER else BottomSheetType.NONE)
    }
}
