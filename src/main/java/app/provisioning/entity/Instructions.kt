package app.provisioning.entity

/** The setup instructions that the cloud gives for one product number: its instruction screens. */
data class Instructions(
    val steps: List<InstructionsScreen>? = null,
)
