package app.core.types

/**
 * The token a robot's Wi-Fi setup is sent with (app.appliance.LaunchPageLoaderE); seen only as a
 * parameter type, it declares nothing of its own.
 */
class Token
