package app.tiles

/**
 * The service that the setup's connection handler holds for its kind 1
 * (app.provisioning2.ConnectionHandler.service); seen only where it is made, it declares nothing of
 * its own.
 */
class TileProvider
