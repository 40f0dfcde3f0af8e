package Ml

/**
 * A dependency of the session manager (N9.SessionManager, app.di3.DefinitionFactory index 11): the gateway of the shop's cart.
 * The tree names it only as a type taken from Koin.
 */
interface CartGateway
