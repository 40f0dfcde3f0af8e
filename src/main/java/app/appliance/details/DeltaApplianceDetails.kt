package app.appliance.details

/** The cloud details of a delta appliance being set up: its serial name, where known. */
class DeltaApplianceDetails(val name: String? = null)
