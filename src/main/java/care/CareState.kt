// Written for the merged lambda app.ui.content.ComposeScreenLambda, with the members its kinds use.

package care

import careguide.CareGuide

/** The care screen: loading, then the guide; or the error that stopped the load. */
data class CareState(
    val loading: Boolean = true,
    val guide: CareGuide? = null,
    val isError: Boolean = false,
    val error: Any? = null,
)
