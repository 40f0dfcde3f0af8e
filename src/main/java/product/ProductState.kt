// Written for the merged lambda app.ui.content.ComposeScreenLambda, with the members its kinds use.

package product

/** The product header's texts. */
data class ProductState(val name: String = "", val subtitle: String = "")
