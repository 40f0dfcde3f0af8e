// Written for the merged lambda app.ui.content.ComposeScreenLambda, with the members its kinds use.

package filterrefs

/** The reference viewModel::openWebShop ([kind] 0). */
class FilterWebShopRef(
    val kind: Int, private val receiver: webshop.FilterWebShopViewModel, owner: Class<*>, name: String, signature: String, flags: Int, arity: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        receiver.openWebShop()
        return Unit
    }
}
