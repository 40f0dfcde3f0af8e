package query

/** A filter over the appliances an [appliance.ApplianceTracker] knows. */
interface ApplianceQuery
