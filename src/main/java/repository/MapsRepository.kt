package repository

/**
 * The robot's maps as the app keeps them. The zone screens only hand it on (app.commands
 * DeleteZoneContent to effects.ZoneEffect) and use no member of it, so it declares none.
 */
interface MapsRepository
