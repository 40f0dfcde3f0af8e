package app.model

/**
 * The update-maps hint's state as the maps screen hands it on (app/country/select/ComposeCallBridge.java, kind 11):
 * seen only in that cast and parameter, no members.
 */
class MapsHintState
