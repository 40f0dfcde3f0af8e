package app.wellbeing.rvc

/**
 * One stored map of a Gordias robot, as its "mapListInfo" report lists it: the same entry the
 * Cybele robot reports under that key (map id, name, whether it is the current map).
 */
typealias MapListInfo = sytanix.map.SytanixMemoryMapInfoEntity
