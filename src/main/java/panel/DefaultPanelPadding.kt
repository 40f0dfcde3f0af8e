package panel

import app.ui5.DefaultInsets
import app.ui5.InsetsProvider

/** The padding a panel takes when its caller asks for the default one: the app's default insets. */
val DefaultPanelPadding: InsetsProvider = DefaultInsets.INSTANCE
