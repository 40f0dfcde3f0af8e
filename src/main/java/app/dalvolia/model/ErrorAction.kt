package app.dalvolia.model

/**
 * What the button of a climate appliance's error card does: contact support, open the learn-more
 * page, or NorteRex (the entries the climate state factory gives its error details).
 */
enum class ErrorAction {
    ContactUs,
    LearnMore,
    NorteRex,
}
