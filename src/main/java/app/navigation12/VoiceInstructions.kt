package app.navigation12

import app.api.Keys
import app.connectivity2.LabelResolver
import app.ui10.UiHelpers3

// The voice command references of the voice control screen (app.screens2.VoiceControlUi), one per
// appliance kind, each taking the labels and the voice assistant's trigger phrase. The purifier,
// stove and hood have their command lists (ApInstructionsReference ...); the other kinds' command
// lists are given by no file, so their cards list no commands yet, and their
// product names are looked up under "SelectProduct_" and the kind (placeholders).

/** The air purifier's voice commands. */
fun apInstructions(labels: LabelResolver, voiceAssistant: String): VoiceProviderInstruction =
    ApInstructionsReference(labels, voiceAssistant)

/** The stove's voice commands. */
fun stoveInstructions(labels: LabelResolver, voiceAssistant: String): VoiceProviderInstruction =
    StoveInstructionsReference(labels, voiceAssistant)

/** The hood's voice commands. */
fun hoodInstructions(labels: LabelResolver, voiceAssistant: String): VoiceProviderInstruction =
    HoodInstructionsReference(labels, voiceAssistant)

/** A kind's card under its product name [productKey], with no commands listed. */
internal fun productInstructions(productKey: String, labels: LabelResolver, voiceAssistant: String): VoiceProviderInstruction =
    UiHelpers3.buildProductCommands(
        productName = labels.getString2(Keys.keyOf(productKey)),
        accessoryCommands = emptyList(),
        applianceCommands = emptyList(),
        labelResolver = labels,
        applianceType = voiceAssistant,
    )

/** The air conditioner's voice commands for this assistant. */
fun VoiceSetting.acInstructions(labels: LabelResolver, voiceAssistant: String): VoiceProviderInstruction =
    productInstructions("SelectProduct_AirConditioner", labels, voiceAssistant)

/** The robot vacuum's voice commands for this assistant. */
fun VoiceSetting.rvcInstructions(labels: LabelResolver, voiceAssistant: String): VoiceProviderInstruction =
    productInstructions("SelectProduct_RobotVacuum", labels, voiceAssistant)

/** The washing machine's voice commands for this assistant. */
fun VoiceSetting.wmUnspecInstructions(labels: LabelResolver, voiceAssistant: String): VoiceProviderInstruction =
    productInstructions("SelectProduct_WashingMachine", labels, voiceAssistant)

/** The washer dryer's voice commands for this assistant. */
fun VoiceSetting.wdInstructions(labels: LabelResolver, voiceAssistant: String): VoiceProviderInstruction =
    productInstructions("SelectProduct_WasherDryer", labels, voiceAssistant)

/** The tumble dryer's voice commands for this assistant. */
fun VoiceSetting.tdInstructions(labels: LabelResolver, voiceAssistant: String): VoiceProviderInstruction =
    productInstructions("SelectProduct_TumbleDryer", labels, voiceAssistant)

/** The oven's voice commands for this assistant. */
fun VoiceSetting.ovenInstructions(labels: LabelResolver, voiceAssistant: String): VoiceProviderInstruction =
    productInstructions("SelectProduct_Oven", labels, voiceAssistant)

/** The fridge freezer's voice commands for this assistant. */
fun VoiceSetting.fridgeFreezerInstructions(labels: LabelResolver, voiceAssistant: String): VoiceProviderInstruction =
    productInstructions("SelectProduct_FridgeFreezer", labels, voiceAssistant)
