/*
 * An ActionRow whose content is a list of elements typed as Any.
 */
package app.home.product

import app.screens2.ActionRow

data class SplitText(
    val textElements: List<Any>
) : ActionRow()
