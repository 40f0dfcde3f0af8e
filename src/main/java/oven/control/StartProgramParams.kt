package oven.control

import appliance.oven.CavityPosition

/** What a program start asks for: the cavity [position], the program's steps and its options. */
data class StartProgramParams(
    val position: CavityPosition,
    val steps: List<Any?> = emptyList(),
    val options: List<Any?> = emptyList(),
)
