/*
 * A memberless class whose instances hold no state and compare by identity.
 */
package devicekeys

class ApplianceKey
