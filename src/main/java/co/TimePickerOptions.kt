package co

/** The options of a time picker (a type its callers only pass on). */
class TimePickerOptions
