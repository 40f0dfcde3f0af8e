package app.network

/**
 * The cloud API service that the setup's connection handler looks up through Koin for its kind 3
 * (app.provisioning2.ConnectionHandler.service). Seen only as a type; it declares nothing of its
 * own.
 */
interface ApiService
