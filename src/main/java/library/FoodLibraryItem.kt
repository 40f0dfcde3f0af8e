package library

class FoodLibraryItem
