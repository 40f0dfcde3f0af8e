package app.warranty

/** Whether the extended warranty screen is still loading its content or has it. */
enum class WarrantyStatus {
    Loading,
    Loaded,
}
