package app.oven.entity

/*
 * The oven capabilities (OvenCapability.* on the wire: a value range with default, max, min and
 * step) under their own names; the classes are the compiled forms in this package.
 */

typealias TargetDuration = ProbeProgramI

typealias TargetFoodProbeTemperatureC = ProbeProgramL

typealias TargetFoodProbeTemperatureF = ProbeProgramO

typealias TargetMicrowavePower = ProbeProgramS

typealias TargetTemperatureC = ProbeProgramV

typealias TargetTemperatureF = ProbeProgramY

typealias Weight = ProbeProgramB

typealias StartTime = ProbeProgramF

/** The sealed base of the capabilities above (OvenCapability on the wire). */
typealias OvenCapability = ProbeProgramBase

/** OvenCapability.Camera: the camera's value range. */
typealias OvenCameraCapability = ProbeProgramVariantY

/** OvenCapability.TargetFoodProbeTemperatureC, under the name the sealed serializer lists. */
typealias TargetFoodProbeTemperature = ProbeProgramL
