package app.localization

/** The name the settings screens give [text.StringUtils] (the same text helpers). */
typealias StringUtils = text.StringUtils
