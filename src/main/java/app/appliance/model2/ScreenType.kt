package app.appliance.model2

/** A screen the setup flow can open directly. */
enum class ScreenType {
    /** The QR code scanner. */
    QR_CODE,
}
