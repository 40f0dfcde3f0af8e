package app.ui5

import app.dalvolia.MeatballMenuConfig

/** Whether the meatball menu has any item (the menu's own answer). */
fun MeatballMenuConfig.hasItems(): Boolean = this.hasItems()
