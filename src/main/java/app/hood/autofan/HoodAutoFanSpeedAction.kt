package app.hood.autofan

/** An action the hood's auto fan speed screen hands its view model (the type its view model base is keyed by). */
interface HoodAutoFanSpeedAction
