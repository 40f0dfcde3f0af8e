package app.coldcontrol

class ColdStorageViewModel
