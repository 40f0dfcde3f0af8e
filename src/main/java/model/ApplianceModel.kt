package model

/** The network module model of the appliance being set up; the setup names the NIU5. */
enum class ApplianceModel { NIU_NIU5 }
