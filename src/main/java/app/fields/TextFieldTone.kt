package app.fields

/** What a text field is drawn on, which decides its colours: the screen's background or a surface. */
enum class TextFieldTone {
    OnBackground,
    OnSurface,
}
