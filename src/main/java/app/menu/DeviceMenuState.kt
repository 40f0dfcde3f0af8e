package app.menu

/** A type its callers only name in parameters, casts and checks. */
interface DeviceMenuState
