package brand

import oneapp.border.Brand2
import app.screens2.brandCode as shopCodeOf

/** The code the shop and cart services know the brand by (see app.screens2.brandCode). */
val Brand2.brandCode: String get() = shopCodeOf()
