package app.country

class CountryOption
