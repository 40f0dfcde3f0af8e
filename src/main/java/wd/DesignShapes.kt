package wd

import theme.AppTheme

/** The design system's shapes as the compiled favourites screens read them (`wd.DesignShapes.a.c()`). */
object DesignShapes {
    @JvmField
    val a: Shapes = Shapes()

    /** [c]: a card's corner radius in dp (placeholder: the theme's card corner radius, README). */
    class Shapes {
        fun c(): Float = AppTheme.shapes.cornerRadius.value
    }
}
