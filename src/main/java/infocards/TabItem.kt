package infocards

import androidx.compose.runtime.Composer

/**
 * A tab of the product information tabs: its [title], its page ([content]) and an optional [footer]
 * below the page, both in their compiled form (the Composer and the changed flags).
 */
class TabItem(
    val title: String,
    val content: Function2<Composer, Int, Unit>,
    val footer: Function2<Composer, Int, Unit>? = null,
)
