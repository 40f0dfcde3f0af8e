package app.guide

/**
 * The set-up of a filter guide as the hood filter guide is handed it (app/country/select/ComposeCallBridge.java,
 * default kind): seen only in that cast and parameter, no members.
 */
class GuideConfig
