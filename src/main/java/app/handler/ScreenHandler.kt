package app.handler

/**
 * What a country flow hands back for one of its legal screens (app.country.CountryFlowComponent):
 * the terms section, the account deletion screen, or the default handler.
 */
interface ScreenHandler
