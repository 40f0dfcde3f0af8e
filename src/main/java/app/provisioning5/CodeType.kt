package app.provisioning5

/** The kind of code read from an appliance's rating plate (ProductNumberParser.detectCodeType). */
enum class CodeType {
    /** No code: the text is read as plain plate text. */
    INVALID,

    /** A QR code: country (2), one character, product number (9), two characters, date (8). */
    QR,

    /** A data matrix code: product number (9), country (2), serial number (8). */
    DATA_MATRIX,
}
