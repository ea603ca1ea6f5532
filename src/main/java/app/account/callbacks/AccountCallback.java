/*
 * Empty extension of the auth presenter contract; row listeners typed with it are cast to
 * AccountState.
 */
package app.account.callbacks;

import mvp.AuthPresenterContract;

public interface AccountCallback extends AuthPresenterContract {
}
