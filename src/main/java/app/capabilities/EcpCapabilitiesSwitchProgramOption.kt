package app.capabilities

import kotlinx.serialization.Serializable

/**
 * Unlike the other options, disabled defaults to false rather than null, and access has no
 * default, so it must be given when constructed.
 */
@Serializable
data class EcpCapabilitiesSwitchProgramOption(override val access: String?,
                                              override val type: String? = null,
                                              val default: Boolean? = null,
                                              override val disabled: Boolean? = false,
                                              override val triggers: List<EcpCapabilitiesTriggers> = emptyList(),
                                              val schedulable: Boolean? = null) : AppConfig()
