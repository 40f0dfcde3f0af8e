package app.dateformat

/** The length of a formatted date (short, medium, long, full), as the survey's discount shows it. */
typealias FormatStyle = java.time.format.FormatStyle
