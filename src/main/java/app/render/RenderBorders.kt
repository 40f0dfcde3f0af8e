package app.render

import app.border.Border

/** The theme's three border roles. */
interface RenderBorders {
    val primary: Border
    val secondary: Border
    val tertiary: Border
}
