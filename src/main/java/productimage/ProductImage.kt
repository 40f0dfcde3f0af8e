// Written for the merged lambda app.ui.content.ComposeScreenLambda, with the members its kinds use.

package productimage

/** A product's picture: its name. */
data class ProductImage(val name: String = "")
