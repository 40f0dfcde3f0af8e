package app.transform

/**
 * The appliance UI mapper as a class, which app.care.dryer.StateMapper (kind 7) registers as a Koin
 * factory; the functions of that name are the file facade ApplianceUiMapper beside it.
 */
class ApplianceUiMapper2
