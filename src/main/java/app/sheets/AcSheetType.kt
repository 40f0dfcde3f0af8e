package app.sheets

import remote.SheetType

/**
 * The sheets that the air conditioner's expanded view opens from its two tiles: the mode tile's
 * and the update tile's. The entries are named as ScheduleScreens' comments name the tiles
 * (placeholder names: no file gives these sheet types).
 */
enum class AcSheetType : SheetType {
    Mode,
    Update,
}
