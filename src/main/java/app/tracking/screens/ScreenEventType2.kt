package app.tracking.screens

/**
 * What the warranty information section reports (GetWarrantyInfoUseCase): the shape beside
 * [ScreenEventType] with the contact tap and without the details opening.
 */
enum class ScreenEventType2 {
    SECTION_LOADED,
    ERROR,
    ERROR_NO_WARRANTIES_FOUND,
    APPLIANCE_NOT_FOUND,
    CONTACT_TAPPED,
}
