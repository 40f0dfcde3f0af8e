package app.zallemex

/**
 * How the no-food-probe warning of the suggested settings shows: as plain text, or as an
 * instruction with an image and a description.
 */
enum class WarningType {
    TEXT,
    INSTRUCTION,
}
