package warrantyinfo

/** Where a warranty comes from: the manufacturer, free, purchased, for a component, or unknown. */
enum class WarrantyType {
    Manufacturer,
    Free,
    Purchased,
    Component,
    Unknown,
}
