package com.ixretra.oneapp.care.appliance.model.viewmapper

/** The care scheduler's double wheel time picker (hour and minute wheels), as the scheduler state holds it. */
class ViewMapperDoubleWheelPickerTimed
