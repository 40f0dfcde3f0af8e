package app.fridge.control

/**
 * The middle drawer's update started: the effect that the settings sync sends while the drawer's
 * new temperature is on its way ([MidDrawerCavityUpdating]), under the name the drawer screen's
 * event handler (app.coldstorage4.ColdStorageEventHandler) checks for.
 */
typealias UpdateStarted = MidDrawerCavityUpdating
