package oneapp.border

/**
 * The brand the app is built for; it picks the app name, the web shop and the images shown.
 */
enum class Brand2 {
    Ixretra,
    AEG,
    Frigidaire,
    Plushome
}
