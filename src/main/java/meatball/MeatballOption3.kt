package meatball

/**
 * A meatball menu row in the shape the dehumidifier's filter rows build (app/dispatch6/DispatchLambda
 * kind 5; beside [MeatballOption]): the switch on its right, the icon and title
 * of the screen it opens, what it opens ([type]), its test id and the header of its group.
 */
data class MeatballOption3(
    val toggle: MeatballToggle,
    val navigationIconName: Icon2? = null,
    val type: MeatballType,
    val navigationTitle: String? = null,
    val actionId: String? = null,
    val groupHeader: String? = null,
)
