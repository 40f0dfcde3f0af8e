package app.navigation7

import caldatia.Icon

/** No icon: the header starts directly with its text. */
object EmptyIcon : Icon()

/** An image loaded from [imageUrl]. */
data class ImageIcon(val imageUrl: String) : Icon()

/** The image resource named by the icon token [iconId]. */
data class IconToken(val iconId: String) : Icon()

/** The icon of an appliance, the image resource named [iconId]. */
data class ApplianceIcon(val iconId: String) : Icon()
