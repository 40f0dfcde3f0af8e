// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package y0

import app.connectivity2.LabelResolver

/** The text of a key given by name, through the screen's label resolver. */
object KeyTexts {
    @JvmStatic
    fun a(resolver: LabelResolver, key: String): String = resolver.getText(key)
}
