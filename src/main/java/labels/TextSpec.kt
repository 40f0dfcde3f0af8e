package labels

/**
 * A text as a banner or row shows it: the [text], its style and colour, whether it is bold or
 * italic, the link it opens, its line limit, and what a tap does; [mask] is the default-argument
 * mask of the compiled call it was built in.
 */
class TextSpec(
    val modifier: Any? = null,
    val text: String,
    val style: Any? = null,
    val color: Any? = null,
    val bold: Boolean = false,
    val italic: Boolean = false,
    val link: String? = null,
    val maxLines: Int = 0,
    val underline: Boolean = false,
    val onClick: (() -> Unit)? = null,
    val contentDescription: String? = null,
    val mask: Int = 0,
)
