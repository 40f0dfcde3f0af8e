package app.fan.control

/** The view model of the time editor (a type its callers only pass on). */
class TimeEditorViewModel
