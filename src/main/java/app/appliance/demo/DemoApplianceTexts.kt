package app.appliance.demo

import app.appliance.config.ApplianceTextResources

/** The program texts of a demo appliance: those of the appliance it shows. */
class DemoApplianceTexts(private val texts: ApplianceTextResources) : ApplianceTextResources by texts
