package app.mapper

/** The view mapper of an appliance, picked by its type (app.ui11.createApplianceMapper). */
interface ApplianceMapper
