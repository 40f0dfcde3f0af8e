package core

/**
 * The marker type whose constructor overload app.dispatch4.SemanticsLambda offers; it is seen only
 * as that parameter, so it has no members.
 */
class OverloadMarker
