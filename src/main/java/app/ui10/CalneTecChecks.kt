package app.ui10

import app.appliance.model.CalneTec

/*
 * The product checks of ApplianceHelpers in the receiver form that the fridge code calls
 * (`calneTec.isBuiltInBottomFreezer()`); each hands on to the check of the same name there.
 */

fun CalneTec?.isFreestandingMultidoor(): Boolean = ApplianceHelpers.isFreestandingMultidoor(this)

fun CalneTec?.isBuiltInBottomFreezer(): Boolean = ApplianceHelpers.isBuiltInBottomFreezer(this)

fun CalneTec?.isFreestandingBottomFreezer(): Boolean = ApplianceHelpers.isFreestandingBottomFreezer(this)

fun CalneTec?.isFreestandingFreezer(): Boolean = ApplianceHelpers.isFreestandingFreezer(this)

fun CalneTec?.isFreestandingRefrigerator(): Boolean = ApplianceHelpers.isFreestandingRefrigerator(this)

fun CalneTec?.isBobcatModel(): Boolean = ApplianceHelpers.isBobcatModel(this)

fun CalneTec?.isSpecialModelVariant(): Boolean = ApplianceHelpers.isSpecialModelVariant(this)

/**
 * A freestanding refrigerator or freezer: the kinds whose freezer maximum is held at -16 C
 * (as FridgeStateMapper caps it for isFreestandingFreezer or isFreestandingRefrigerator).
 */
fun CalneTec?.isFreestandingFridgeOrWineCooler(): Boolean = ApplianceHelpers.isFreestandingFridgeOrFreezer(this)
