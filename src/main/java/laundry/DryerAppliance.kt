package laundry

class DryerAppliance
