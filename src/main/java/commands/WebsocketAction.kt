package commands

/**
 * An action for the appliance websocket, as the debug menu's mock effect handler
 * (app.care.debugmenu.MockEffectHandler) tells it apart. Seen only in that `instanceof` check:
 * no members.
 */
interface WebsocketAction
