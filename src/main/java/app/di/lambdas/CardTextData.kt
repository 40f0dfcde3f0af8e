package app.di.lambdas

/**
 * The texts of an information card: its [title] and [text], with the optional parts the card may
 * show (a link, an icon, whether it can be closed or is highlighted ...), each left out as null or
 * false by the callers that fill only the texts.
 */
data class CardTextData(
    val title: String?,
    val text: String?,
    val linkText: String? = null,
    val link: Any? = null,
    val closable: Boolean = false,
    val highlighted: Boolean = false,
    val icon: Int? = null,
    val maxLines: Int = 0,
    val centered: Boolean = false,
    val onLinkClick: Any? = null,
    val onClose: Any? = null,
) {
    /** The compiled code's call with every part given and the mask of those it left at their defaults ([defaults], unused here). */
    constructor(
        title: String?, text: String?, linkText: String?, link: Any?, closable: Boolean, highlighted: Boolean,
        icon: Int?, maxLines: Int, centered: Boolean, onLinkClick: Any?, onClose: Any?, defaults: Int,
    ) : this(title, text, linkText, link, closable, highlighted, icon, maxLines, centered, onLinkClick, onClose)

    override fun toString(): String = listOfNotNull(title, text).joinToString("\n")
}
