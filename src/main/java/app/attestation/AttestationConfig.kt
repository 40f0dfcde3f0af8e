package app.attestation

/** Seen only as a parameter type (app/recipe/AttestEffectHandler.kt); it declares nothing of its own. */
class AttestationConfig
