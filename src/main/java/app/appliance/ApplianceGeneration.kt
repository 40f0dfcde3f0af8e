package app.appliance

/** The generation of an appliance's connectivity module, which decides how it is provisioned. */
enum class ApplianceGeneration {
    NIU_GEN2,
    NIU_GTM3,
    NIU_NIUX_1_0,
}
