// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package actions

import androidx.navigation.NavController
import app.care.actions.CareViewModel
import programs.ProgramViewModel

/**
 * A confirm button's click: applies a program (the program screen), or closes the care welcome
 * screen, going on with the care flow when the user chose to try it.
 */
class ConfirmAction private constructor(
    val kind: Int,
    val target: Any,
    val id: String,
    val value: Int?,
    val flag: Boolean,
    val careViewModel: CareViewModel?
) : () -> Unit {
    constructor(programViewModel: ProgramViewModel, programId: String, value: Int?, confirm: Boolean) :
        this(0, programViewModel, programId, value, confirm, null)

    constructor(navigator: NavController, tryIt: Boolean, careViewModel: CareViewModel, source: String) :
        this(1, navigator, source, null, tryIt, careViewModel)

    override fun invoke() {
        when (kind) {
            0 -> (target as ProgramViewModel).applyProgram(id, value, flag)
            else -> {
                if (flag) careViewModel?.onOpenedFromInterstitial()
                (target as NavController).popBackStack()
            }
        }
    }
}
