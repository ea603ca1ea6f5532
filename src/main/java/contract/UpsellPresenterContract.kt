package contract

/** The upsell screen's presenter. */
interface UpsellPresenterContract
