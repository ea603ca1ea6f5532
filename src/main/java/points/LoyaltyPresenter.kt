package points

/** The loyalty screen's presenter: redeems points into the customer's balance. */
interface LoyaltyPresenter {
    fun redeemPoints(points: Int)
}
