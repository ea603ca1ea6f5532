/*
 * A single class serves two roles, chosen by the constructor. With a RegisterFragment it is a
 * segmented-button listener that saves a language and recreates the activity. With a presenter it
 * is the callback for one page of favourites. The paging runs through the presenter: each
 * successful page adds its item ids to the stored favourite set and asks for the next page until
 * the total page count is reached.
 */
package app.checkout;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.ixravel.auth.views.RegisterFragment;
import com.ixravel.solosdk.api.models.Pagination;
import com.ixravel.solosdk.api.models.objects.Favorite;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Set;

import api.ResponseCallback;
import api.SessionStore;
import logging.Logger;
import preferences.AppPreferences;

/**
 * Kind 2: a page of the signed-in customer's favourite items, whose ids are kept; the last page
 * finishes the sign-in. Kind 0: the sign-in form's language buttons (0 English, 1 the secondary
 * language, 2 French) switch the app's language.
 */
public final class LanguagePositionListener implements ResponseCallback, SegmentedButtonGroup.OnPositionChangedListener {
    public final int kind;
    public final Object owner;
    public final int page;

    /**
     * page is the page this response belongs to, compared against the total in onSuccess.
     */
    public LanguagePositionListener(app.auth.AuthPresenter presenter, int page, int kind) {
        this.owner = presenter;
        this.page = page;
        this.kind = kind;
    }

    public LanguagePositionListener(RegisterFragment fragment) {
        this.owner = fragment;
        // The language role has no page, and kind 0 marks it.
        this.page = 0;
        this.kind = 0;
    }

    @Override
    public void onPositionChanged(int position) {
        RegisterFragment fragment = (RegisterFragment) owner;
        String secondary = AppPreferences.getInstance().getConfig().getSecondaryLanguage();
        // Position 0 saves "en-us", 1 saves the configured secondary language, and any other
        // position saves "fr".
        SessionStore.getInstance().saveLanguage(position == 0 ? "en-us" : position == 1 ? secondary : "fr");
        // Recreating the activity rebuilds its screens after the saved language changes. The
        // fragment must still be attached, or requireActivity throws.
        fragment.requireActivity().recreate();
    }

    @Override
    public void onError(Object obj) {
        // A failed page still ends the flow with showSignUp. Ids from earlier pages stay saved and
        // later pages are skipped.
        Logger.logError(obj);
        ((app.auth.AuthPresenter) owner).view.showSignUp();
    }

    @Override
    public void onSuccess(Object obj) {
        app.auth.AuthPresenter presenter = (app.auth.AuthPresenter) owner;
        JSONObject response = (JSONObject) obj;
        JSONArray data = response.optJSONArray("data");
        // Adds to the stored set instead of replacing it, so ids from earlier pages remain.
        Set<String> ids = AppPreferences.getInstance().getFavoriteIds();
        // A missing data array adds nothing, but the set is still saved and the paging still
        // checked.
        for (int i = 0; data != null && i < data.length(); i++) {
            ids.add(Favorite.parseFavorites(data.optJSONObject(i)).getAttributes().getItemId());
        }
        AppPreferences.getInstance().setFavoriteIds(ids);
        // With a total of 3 pages, page 2 requests page 3, and page 3 ends by showing sign-up.
        if (page < Pagination.parse(response).getTotalPages()) {
            presenter.loadOrderById(page + 1);
        } else {
            presenter.view.showSignUp();
        }
    }
}
