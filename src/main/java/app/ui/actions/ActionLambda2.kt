package app.ui.actions

/**
 * ScreenContent's merged callbacks, in the shape its rows build them (target, source, kind), beside
 * the [ActionLambda] of another shape. Kind 10: the ionizer row's switch; its
 * target and timer config name no appliance to command yet, so the switch changes nothing.
 */
class ActionLambda2(private val target: Any?, private val source: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = Unit
}
