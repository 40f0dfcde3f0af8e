package panels

import app.ui5.DefaultPanelLayout
import app.ui5.PanelLayout

/** The defaults of the panel scaffold (app.ui5.Panel). */
object PanelDefaults {
    /** The panel's own layout: the list, with the sheet below it. */
    @JvmField
    val DEFAULT: PanelLayout = DefaultPanelLayout
}
