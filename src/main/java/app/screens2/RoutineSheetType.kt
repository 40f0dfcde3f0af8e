package app.screens2

/**
 * Which sheet the routine screen shows over its editor: the sheets of the air conditioner's
 * routine action ([SheetType], the one the action screen opens).
 */
typealias ScanStatus = SheetType
