package selection

/**
 * The zone choice a zone list is handed (app/device/ui/ClimateContentLambda.java, variant 5): seen only in that
 * cast and parameter, no members.
 */
class ZoneSelection
