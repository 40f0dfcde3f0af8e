package sessions

class DeliveryAddressService
