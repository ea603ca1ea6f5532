package contract

/** The promotions screen's presenter. */
interface PromotionsPresenterContract
