package app.ui11

/** The device status event that a card of [MiscHelpers.showCardItem] shows. */
class DeviceStatusEvent
