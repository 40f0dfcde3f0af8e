package app.products

/** A product the product picker offers (handed to the picker's callbacks as it is). */
class Product

/** A product model the product picker offers (handed to the picker's callbacks as it is). */
class ProductModel

/** A product category the product picker offers (handed to the picker's callbacks as it is). */
class ProductCategory
