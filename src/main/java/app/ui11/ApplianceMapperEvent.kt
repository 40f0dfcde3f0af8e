package app.ui11

/**
 * The one-shot screen events of the oven probe screens (NavigateTo, GoBackToProtein,
 * SavingProgramFailed in app.navigation.events) extend this type; it has no members of its own
 * (seen only as a supertype).
 */
abstract class ApplianceMapper
