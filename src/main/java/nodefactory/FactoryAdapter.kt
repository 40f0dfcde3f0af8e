// Written for the merged lambda app.ui.content.ComposeScreenLambda, with the members its kinds use.

package nodefactory

/** A node factory handed to the composer ([kind] 8): makes its node with [factory]. */
class FactoryAdapter(val kind: Int, private val factory: () -> Any?) : () -> Any? {
    override fun invoke(): Any? = factory()
}
