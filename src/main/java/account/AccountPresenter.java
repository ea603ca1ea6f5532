package account;

/** Takes the phone number that a dialog collected for the customer's account or address. */
public interface AccountPresenter {
    void updateAccount(String mobile, String email, String name, boolean mobileOnly, boolean isEditingAddress);
}
