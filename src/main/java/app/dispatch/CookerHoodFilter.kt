package app.dispatch

/**
 * The presenter of the cooker hood's filter screen, as its actions hold it (see
 * app.hood3.ActionInvoker and app.about.OdorScreenAction); [HoodFilterViewModel] is the one
 * implementation, and the actions cast to it.
 */
interface CookerHoodFilter
