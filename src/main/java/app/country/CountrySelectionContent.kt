package app.country

class CountrySelectionContent
