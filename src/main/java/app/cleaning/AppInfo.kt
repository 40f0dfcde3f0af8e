package app.cleaning

/** The robot's app information, as its appliance model keeps it (a type seen only where it is passed on). */
class AppInfo
