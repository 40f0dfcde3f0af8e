package topbar

/** A top bar without a trailing action. */
object EmptyActionHandler : ActionHandler({})

/** A top bar without a navigation (back) action. */
object NoActionHandler

/** The trailing menu ("meatball") button of a top bar: [onClick] opens the menu; [isHighlighted] marks it. */
class MenuActionHandler(
    val isHighlighted: Boolean,
    onClick: () -> Unit,
    contentDescription: String? = null,
) : ActionHandler(onClick, contentDescription)
