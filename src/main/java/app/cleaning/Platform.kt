package app.cleaning

/** The robot's platform, as its appliance model keeps it (a type seen only where it is passed on). */
class Platform
