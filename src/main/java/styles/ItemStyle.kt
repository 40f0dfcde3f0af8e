package styles

/**
 * The look of a command list's items (app/device/ui/ClimateContentLambda.java, variant 1): seen only in that
 * cast and parameter, no members.
 */
class ItemStyle
