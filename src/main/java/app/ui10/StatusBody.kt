package app.ui10

/**
 * The body of an appliance status card: either a single text
 * ([app.appliance.model.StatusText]) or a list of status rows ([app.appliance.model.StatusItems]).
 */
interface StatusBody
