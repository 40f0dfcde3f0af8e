package input.session

/**
 * The keyboard controller of the compose UI under its R8 name (.ci/library-names.md:
 * input.session.G0_2 -> androidx.compose.ui.platform.SoftwareKeyboardController).
 */
typealias G0_2 = androidx.compose.ui.platform.SoftwareKeyboardController
