/*
 * Presenter contract for the branches screen; it declares nothing beyond AuthPresenterContract.
 */
package branches.presenter;

import mvp.AuthPresenterContract;

public interface BranchesPresenter extends AuthPresenterContract {
}
