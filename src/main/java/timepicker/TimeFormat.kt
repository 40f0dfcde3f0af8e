package timepicker

/**
 * How a time field shows its value (the time range fields of the schedule screens take one);
 * app.ui10.CacheHelper.applyFormat puts a [TextFormat]'s text on the widget and leaves any other
 * format to the widget itself.
 */
interface TimeFormat
