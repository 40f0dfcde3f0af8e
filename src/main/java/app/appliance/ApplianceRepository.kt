/*
 * Declares an empty ApplianceRepository with no members, a separate type from
 * app.api.ApplianceRepository.
 */
package app.appliance

class ApplianceRepository
