/*
 * Handles the server reply to a saved-card deletion for the edit-profile screen. Both paths first
 * dismiss the activity's dialogs. On success the card leaves the shown list and the saved-cards
 * cache is rewritten to match. On failure the reply is logged and an alert is shown, using the
 * error body's text when it can be read.
 */
package com.ixravel.account.views;

import android.view.View;

import com.google.gson.Gson;

import api.ResponseCallback;

import j4.DeleteCardState;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import preferences.AppPreferences;

public final class DeleteCardCallback implements ResponseCallback {

    /**
     * Holds the activity, cast to EditProfileActivity on every use, and the card to remove.
     */
    public final DeleteCardState state;

    public DeleteCardCallback(DeleteCardState state) {
        this.state = state;
    }

    @Override
    public final void onSuccess(Object object) {

        ((EditProfileActivity) state.activity).dismissDialogs();

        ((EditProfileActivity) state.activity).savedCards.remove(state.card);
        ((EditProfileActivity) state.activity).savedCardsAdapter.notifyDataSetChanged();

        // The cache mirrors the list after removal: null when nothing is left, otherwise the Gson
        // JSON of the remaining cards. The section label is hidden or shown to match.
        if(((EditProfileActivity) state.activity).savedCards.isEmpty()) {
            AppPreferences.getInstance().setSavedCardsCache(null);

            ((EditProfileActivity) state.activity).savedCardsLabel.setVisibility(View.GONE);

        } else {
            String json = new Gson().toJson(((EditProfileActivity) state.activity).savedCards);
            AppPreferences.getInstance().setSavedCardsCache(json);

            ((EditProfileActivity) state.activity).savedCardsLabel.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public final void onError(Object object) {

        ((EditProfileActivity) state.activity).dismissDialogs();

        Logger.logError(object);

        if(object instanceof JSONObject) {
            JSONObject response = (JSONObject) object;
            final JSONArray jsonArray;
            JSONObject jsonObject;
            try {
                // get throws JSONException when there is no error key, and getJSONObject(0) throws
                // on an empty array; both land in the catch and fall through to the generic
                // message below.
                Object error = response.get("error");
                String errorMessage = AppPreferences.getInstance().getTranslation("sorry_error_payment");

                // An object error gives its detail, and an array error gives the detail of its
                // first element only; any other type keeps the translated fallback.
                if (error instanceof  JSONObject) {

                    errorMessage = (( JSONObject) error).getString("detail");

                } else if (error instanceof JSONArray){
                    jsonArray = ( JSONArray ) error;
                    jsonObject = jsonArray.getJSONObject(0);
                    errorMessage = jsonObject.getString("detail");
                }


                ((EditProfileActivity) state.activity).showAlertDialog("", errorMessage);

                // Returning here keeps the generic alert below from being shown as a second
                // dialog.
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        ((EditProfileActivity) state.activity).showAlertDialog("", AppPreferences.getInstance().getTranslation("sorry_error_payment"));
    }
}
