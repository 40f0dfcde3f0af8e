package sessions

/** The address-form service, under the name the address repository gives it. */
typealias DeliveryAddressService = app.deliveryaddress.api.DeliveryAddressClient
