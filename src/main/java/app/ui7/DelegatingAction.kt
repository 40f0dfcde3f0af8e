package app.ui7

import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.boost2.ModeViewModel

class DelegatingAction(
    private val receiver: Any,
    private val caseId: Int
) : () -> Any {

    /**
     * The compiled form of a function reference to [receiver]'s [name] (arity, receiver, owner
     * class, name, signature, flags, case): only the receiver and the case are kept.
     */
    constructor(
        arity: Int,
        receiver: Any,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        caseId: Int,
    ) : this(receiver, caseId)

    override fun invoke(): Any {
        // Case 27 needs a ModeViewModel receiver, cases 3 and 4 a NavHostController, and every
        // other case a NavController; a mismatched receiver fails the cast.
        when (caseId) {
            27 -> (receiver as ModeViewModel).settings
            3, 4 -> (receiver as NavHostController).popBackStack()
            else -> (receiver as NavController).popBackStack()
        }
        return Unit
    }

}
