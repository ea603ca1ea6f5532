/*
 * Callbacks the account screen implements to receive request results, from saved-card and customer
 * loads to address lists, profile saves and account deletion.
 */
package app.account.callbacks;

import java.util.ArrayList;
import java.util.Date;

import mvp.BaseView;

public interface ProfileView extends BaseView, AccountView {
    /**
     * Called after the saved-card request whether it succeeded, failed or returned unreadable
     * JSON.
     */
    void onDataLoaded();

    void onCustomerLoaded();

    void showError(String error);

    void showMessage(String info);

    void showTitle(String title);

    void showLabel(String label);

    void setRefreshing(boolean refreshing);

    void showSubtitle(String subtitle);

    void showStatus(String status);

    void showDate(String pre, Date date);

    void showPoints(Double Points);

    void showWarning(String warning);

    void fillProfile(String firstName, String lastName, String email, String phone, String birthDay);

    void setSaveEnabled(boolean enabled);

    void onProfileUpdated();

    void onAccountDeleted();

    void showSuccess(String message);

    void showInfo(String info);

    /**
     * Receives the combined list holding both labeled and unlabeled addresses.
     */
    void showAddresses(ArrayList addresses);

    void onRefresh();
}
