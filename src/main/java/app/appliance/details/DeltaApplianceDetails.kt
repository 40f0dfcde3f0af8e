package app.appliance.details

class DeltaApplianceDetails
