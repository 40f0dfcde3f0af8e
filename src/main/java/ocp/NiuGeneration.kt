package ocp

/** The generation of an appliance's communication module (NIU), as its model number tells it. */
enum class NiuGeneration {
    NIU_GEN2,
    NIU_NIUX_1_0,
    NIU_GTM3,
}
