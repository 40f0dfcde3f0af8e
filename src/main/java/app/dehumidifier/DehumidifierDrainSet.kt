/*
 * Holds one drain card's content: a tank image token plus header and instruction text.
 */
package app.dehumidifier

data class DehumidifierDrainSet(
    val drainTankImageToken: String,
    val drainBucketHeaderText: String,
    val drainBucketInstructionsText: String
)
