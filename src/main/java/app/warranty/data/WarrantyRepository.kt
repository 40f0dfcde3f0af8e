package app.warranty.data

/** What the warranty screens format their dates with (the app's time formatter). */
typealias WarrantyRepository = app.device.TimeFormatter
