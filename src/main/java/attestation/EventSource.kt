package attestation

/**
 * The source of attestation events that the debug menu's mock effect handler
 * (app.care.debugmenu.MockEffectHandler) is built with. Seen only as the type of that field:
 * no members.
 */
class EventSource
