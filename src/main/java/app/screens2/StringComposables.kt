package app.screens2

/**
 * The text lookups of app.text.StringComposables (getString, getLabel, text, localizedString ...)
 * under the name the screens of this package use without an import.
 */
typealias StringComposables = app.text.StringComposables
