package app.legal

/**
 * A legal item's checkbox: every left accessory of a legal item is a request that is checked or
 * not ([ApplianceRequest.isChecked]).
 */
typealias Checkbox = ApplianceRequest
