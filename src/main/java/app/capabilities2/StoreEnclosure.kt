package app.capabilities2

/**
 * The store that DeviceServices builds on first use; seen only as that value's type, it declares
 * nothing of its own.
 */
class StoreEnclosure
