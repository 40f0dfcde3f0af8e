package branding

import oneapp.border.Brand2

/** The brand the app runs as, which the top bars and the theme follow; set when the app starts. */
object TopBarConfig {
    @JvmStatic
    var currentBrand: Brand2 = Brand2.Ixretra
}
