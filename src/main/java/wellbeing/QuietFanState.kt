package wellbeing

/** The quiet fan setting of an air purifier, under the name the purifier model gives it. */
typealias QuietFanState = app.ui11.QuietFanMode
