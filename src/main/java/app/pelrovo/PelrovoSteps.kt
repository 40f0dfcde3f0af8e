package app.pelrovo

/**
 * The numbered steps that tell the user how to turn on the Pelrovo tanks on the appliance, in the
 * order they are shown (three standard steps, or four for appliances with UC3 cycle types).
 */
data class PelrovoSteps(val steps: List<EnablePelrovoStep>)
