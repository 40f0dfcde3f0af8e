package flow

/** The kind of setup flow an appliance takes. */
enum class SetupFlowType { GENERAL, MAJOR_APPLIANCES, TWO_STEPS_MANUAL, LEGACY_WELLBEING, OCP_APPLIANCES }

/** The variant of the setup screens. */
enum class SetupVariant { MAJOR, TWO_STEP, OCP }

/** The provisioning the setup runs. */
enum class ProvisioningFlow { PROVISIONING_TWO_STEPS, PROVISIONING_LEGACY_WELLBEING, PROVISIONING_OCP }

/** A connection type of the Musketeer flow (its entries are the options the flow offers; none is named yet). */
enum class ConnectionType

/** A way to get the PNC in the Musketeer flow (none is named yet). */
enum class PncRetrievalType

/** The Musketeer flow's choice to skip the turn-on instruction. */
enum class SkipTurnOnChoice { SKIP }
