/*
 * Side effect carrying the StatusMessage a location flow emits when a step fails.
 */
package app.appliance.location

import app.wellbeing.reducer.CareStoreEffect

data class ApplianceLocationEffect(val resultType: StatusMessage) : CareStoreEffect
