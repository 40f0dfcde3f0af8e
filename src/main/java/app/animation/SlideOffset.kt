package app.animation

/**
 * The offset a slide transition starts from (or ends at), given the full width or height of the
 * content; the branch is picked by [kind]. Kind 15 is the library's default for
 * slideInHorizontally / slideInVertically: half the size, from the start (-size / 2), which
 * app.transition.NavigationLambdaDispatcher's kinds 15 and 16 get by leaving the offset out.
 */
class SlideOffset(private val kind: Int) : (Int) -> Int {
    override fun invoke(fullSize: Int): Int = when (kind) {
        15 -> -fullSize / 2
        else -> throw IllegalArgumentException("No slide offset $kind")
    }
}
