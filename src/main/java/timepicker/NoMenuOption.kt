package timepicker

import fieldspec.ConstantNode

/**
 * The menu option that the store's view models get in their app.tuple.RnPair (Koin's
 * [MenuOptionKindD]; the tree has no other implementation): it binds nothing and reads no text, so
 * the view models that take the pair (the fridge's remote view model) can be built. Nothing of the
 * tree reads its node.
 */
object NoMenuOption : MenuOptionKindD {
    private object Node : ConstantNode

    override fun getNode(): ConstantNode = Node

    override fun bind(options: Array<out ((Any?) -> Any?)>?, binder: ((Any?) -> Any?)?) = Unit

    override fun bindKey(key: String?, binder: ((Any?) -> Any?)?) = Unit

    override fun onText(text: String?) = Unit

    override fun copy(): MenuOptionKindD = this
}
