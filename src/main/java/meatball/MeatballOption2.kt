package meatball

import app.menu.MeatballCategory
import app.menu.MeatballItemType

/** A meatball menu item in the shape the appliance action lambdas build: its kind, section, title and subtitle. */
data class MeatballOption2(
    val type: MeatballItemType,
    val category: MeatballCategory,
    val title: String,
    val subtitle: String,
)
