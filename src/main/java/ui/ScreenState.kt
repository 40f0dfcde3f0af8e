package ui

/**
 * The top bar of a backend-described screen: its [title], how its content is laid out
 * ([contentField]), its back button ([navButton]) and its close button ([closeButtonState]); a
 * null value leaves that part out.
 */
data class ScreenState(
    val title: String? = null,
    val contentField: DialogSize? = null,
    val navButton: BackButtonMode? = null,
    val closeButtonState: CloseButtonMode? = null,
) {
    /**
     * The values in the compiled form some callers use: [mask] bit 0 leaves out the title, bit 1
     * the layout, bit 2 the back button and bit 3 the close button.
     */
    constructor(title: String?, contentField: DialogSize?, navButton: BackButtonMode?, closeButtonState: CloseButtonMode?, mask: Int) : this(
        if (mask and 1 != 0) null else title,
        if (mask and 2 != 0) null else contentField,
        if (mask and 4 != 0) null else navButton,
        if (mask and 8 != 0) null else closeButtonState,
    )

    /** A screen with a [title] and a back button of the given [backButtonMode]. */
    constructor(title: String?, backButtonMode: BackButtonMode) : this(title, null, backButtonMode, null)

    /** The back button, under the name some screens read it by. */
    val backButtonMode: BackButtonMode? get() = navButton
}
