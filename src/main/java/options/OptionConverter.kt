package options

/** The option converter under the name the Koin modules import it by. */
typealias OptionConverter = app.options.OptionConverter
