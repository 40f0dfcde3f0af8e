package model

/** An entry of an appliance's list of components, as the list builders pass them around. */
interface Entry
