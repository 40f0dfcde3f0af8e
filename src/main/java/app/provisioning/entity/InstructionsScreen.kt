package app.provisioning.entity

/**
 * One screen of the provisioning instructions that [InstructionsResponseEntity] lists: its name and
 * its typed contents, the same thing as [ScreenEntity].
 */
typealias InstructionsScreen = ScreenEntity
