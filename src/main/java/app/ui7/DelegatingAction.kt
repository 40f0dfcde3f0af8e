package app.ui7

import S2.NavController
import S2.NavHostController
import app.boost2.ModeViewModel

class DelegatingAction(
    private val receiver: Any,
    private val caseId: Int
) : () -> Any {

    override fun invoke(): Any {
        // Case 27 needs a ModeViewModel receiver, cases 3 and 4 a NavHostController, and every
        // other case a NavController; a mismatched receiver fails the cast.
        when (caseId) {
            27 -> (receiver as ModeViewModel).settings()
            3, 4 -> (receiver as NavHostController).u()
            else -> (receiver as NavController).u()
        }
        return Unit
    }

}
