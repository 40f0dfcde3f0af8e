package app.oven2

/**
 * The bottom sheet (backdrop layer) open over the oven's expanded view: none, or the reminder to
 * add water to the steam tank ([checkWaterState] opens it while steam runs with low water).
 */
enum class BottomSheetType {
    NONE,
    ADD_WATER,
}

/** The same sheet state under the name the oven's event handling gives it. */
typealias OvenBackdropLayerState = BottomSheetType
