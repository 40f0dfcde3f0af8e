package app.viewmapper

/** A card of an appliance's option settings (for example a start-time card) that can be enabled. */
interface CardModel : Enableable
