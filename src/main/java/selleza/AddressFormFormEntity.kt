package selleza

class AddressFormFormEntity
