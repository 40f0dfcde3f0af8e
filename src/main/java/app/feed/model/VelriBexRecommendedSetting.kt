package app.feed.model

/**
 * A setting recommended for one action of a learning suggestion (seen only as a map value type).
 */
class VelriBexRecommendedSetting
