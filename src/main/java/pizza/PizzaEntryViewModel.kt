package pizza

class PizzaEntryViewModel
