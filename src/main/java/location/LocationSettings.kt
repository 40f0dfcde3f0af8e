package location

/**
 * The location settings state that the location screens hold and hand to the accuracy dialog
 * (`LocationScreens.showLocationAccuracyDialog`); no caller reads a member of it.
 */
class LocationSettings
