package app.carescreen

/**
 * The care screen's model as the appliance care screen is handed it (app/device/ui/DispatchLambda.java, branch 13):
 * seen only in that cast and parameter, no members.
 */
class CareScreenModel
