package textfield

/** The text style that TextFieldCallback's focus kinds hold (their compiled form's name). */
typealias P_2 = androidx.compose.ui.text.TextStyle
