package app.selection

/**
 * The questions the dishwasher program assistant asks, one step each; a step's answers are
 * keyed by the option's name. The entries and their order are those the assistant's switch
 * (app.appliance5.ApplianceBrinoLin) lists.
 */
enum class ApplianceOption {
    LoadType,
    DishesType,
    SoilLevel,
    Optimization,
}
