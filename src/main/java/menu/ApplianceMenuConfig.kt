package menu

/** The configuration of an appliance's menu, as the menu option builders are made from it. */
class ApplianceMenuConfig
