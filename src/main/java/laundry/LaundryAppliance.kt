package laundry

class LaundryAppliance
