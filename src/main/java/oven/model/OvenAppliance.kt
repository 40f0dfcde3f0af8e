package oven.model

class OvenAppliance
