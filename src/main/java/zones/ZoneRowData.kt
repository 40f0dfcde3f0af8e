package zones

/**
 * One zone row as a zone row screen is handed it (app/device/ui/ClimateContentLambda.java, variant 6): seen only
 * in that cast and parameter, no members.
 */
class ZoneRowData
