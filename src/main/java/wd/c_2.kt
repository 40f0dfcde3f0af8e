package wd

import theme.AppTheme

/** The design system's shapes as the compiled favourites screens read them (`wd.c_2.a.c()`). */
object c_2 {
    @JvmField
    val a: Shapes = Shapes()

    /** [c]: a card's corner radius in dp (placeholder: the theme's card corner radius, README). */
    class Shapes {
        fun c(): Float = AppTheme.shapes.cornerRadius.value
    }
}
