package app.setup2

// Empty: the provisioning state of the selected-appliance helpers moved to ApplianceState3.kt
// (app.setup2.ApplianceState2 is the first commit's Java class ApplianceState2.java).
