package acstate

/** An air conditioner's target temperature, under the name the status card reads it by. */
typealias TargetTemperature = app.models.UpdateModel
