package timepicker

/** A time format that shows a fixed [text] in place of the time (see app.ui10.CacheHelper.applyFormat). */
class TextFormat(val text: String) : TimeFormat
