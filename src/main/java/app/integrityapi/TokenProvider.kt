package app.integrityapi

/**
 * The integrity token provider that app.integrity.IntegrityService caches once it is prepared: seen
 * only as that field's type in the build (CYCLE.md ruling 5), no members.
 */
class TokenProvider
