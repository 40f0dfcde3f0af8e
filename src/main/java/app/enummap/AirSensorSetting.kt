package app.enummap

/**
 * One air sensor setting of a purifier's list (seen only as the list type the helpers reorder).
 */
class AirSensorSetting
