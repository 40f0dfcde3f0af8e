package app.ui10

/** The icon a menu item shows, set while the menu is composed ([a]: a Gu.MenuItemIcon drawable or a Gu.h_2 composable icon). */
class MenuIconHolder {
    @JvmField
    var a: Any? = null
}
