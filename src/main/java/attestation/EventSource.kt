package attestation

/**
 * The source of attestation events that the debug menu's mock effect handler
 * (app.care.debugmenu.MockEffectHandler) is built with. Seen only as the type of that field
 * (CYCLE.md ruling 5): no members.
 */
class EventSource
