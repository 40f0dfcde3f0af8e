package app.ui10

/**
 * The bottom sheet open over a fridge's expanded view ([BottomSheetContent] picks its content):
 * none, one of the two boost sheets (chill or freezer) or one of the temperature sheets (chill,
 * freezer or eco).
 */
enum class BottomSheetType {
    NONE,
    CHILL_BOOST,
    FREEZER_BOOST,
    CHILL_TEMPERATURE,
    FREEZER_TEMPERATURE,
    ECO_TEMPERATURE,
}
