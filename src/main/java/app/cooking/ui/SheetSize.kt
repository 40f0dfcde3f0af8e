package app.cooking.ui

/** How tall a bottom sheet opens; the same sizes as [PickerSize]. */
typealias SheetSize = PickerSize
