package app.designsystem

/** A button style of the design system's previews: the default, the outlined or a custom one. */
interface ButtonTheme

/** The default button style. */
object DefaultTheme : ButtonTheme

/** The outlined button style. */
object OutlinedTheme : ButtonTheme

/** A button style of the caller's own. */
open class CustomTheme : ButtonTheme
