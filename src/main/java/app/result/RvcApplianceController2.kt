package app.result

import cleaning.ApplianceWrapper

/** A robot appliance wrapper [source] held as the controller's subject (the generic shape). */
class RvcApplianceController2<S : ApplianceWrapper>(val source: S)
