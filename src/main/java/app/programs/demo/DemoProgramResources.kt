package app.programs.demo

import app.internal.DishwasherRepository

/**
 * The program texts and images of a demo (virtual) appliance. No file gives a separate demo set, so
 * they are those of the appliance kind it stands for ([base]).
 */
class DemoProgramResources(private val base: DishwasherRepository) : DishwasherRepository by base
