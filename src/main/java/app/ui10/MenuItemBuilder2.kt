package app.ui10

/**
 * The base of the hood filter's update actions (app.appliance.filter.UpdateFilterType,
 * UpdateFilterModeAndType), which their imports name app.ui10.MenuItemBuilder; that name is the
 * menu composables' object here, so they point at this class. It has no
 * members: the actions use it only as their supertype.
 */
abstract class MenuItemBuilder2
