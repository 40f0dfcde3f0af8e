package aircon

/**
 * The sleep setting that an air conditioner task holds (app.task3.AcTaskProperties.sleep). No file
 * reads its members, so it has none.
 */
class ConnectivityState
