package offers

/** One subscription offer of a product with the product's purchase, if any ([billing.model.MOffer]). */
typealias PurchaseHolder = billing.model.MOffer
