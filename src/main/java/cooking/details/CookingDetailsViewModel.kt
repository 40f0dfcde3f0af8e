package cooking.details

class CookingDetailsViewModel
