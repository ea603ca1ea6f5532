/*
 * Screen for choosing a concept. On each resume it sets up the views, fonts and translations,
 * reloads the concept list from the bundled concepts.json into the presenter's list, and marks the
 * entry whose key matches the stored key, with save disabled until a change. initServices rebuilds
 * the API configuration and shared stores from the stored key. openSplash restarts the splash
 * screen with a concepts flag.
 */
package com.ixravel.concepts.views;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorenzo.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.util.BooleanTypeAdapter;
import com.ixravel.splash.SplashActivity;

import concepts.ConceptsAdapter;
import concepts.ConceptsPresenter;
import concepts.ConceptsView;

import listeners.ActivityClickListener;

import app.dispatch.ApiEnvironment;

import api.ApiConfig;
import api.SessionStore;

import app.data2.FacilityStore;
import app.data2.FontProvider;

import translations.TextTranslations;

import java.util.ArrayList;
import java.util.Iterator;

import assets.JsonAssets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import preferences.AppPreferences;

public class ConceptsActivity extends BaseActivity implements ConceptsView {

    public static final int DEFAULT_POSITION = 0;
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.select_store_label)
    TextView selectStoreLabel;
    @BindView(R.id.stores)
    RecyclerView stores;
    @BindView(R.id.save)
    MaterialButton save;
    /**
     * Holds the concepts list that onResume refills and the adapter reads.
     */
    public ConceptsPresenter presenter;
    /**
     * Created in setupViews; showSelection fails with a NullPointerException if it runs before
     * that.
     */
    public ConceptsAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_concepts);
        ButterKnife.bind(this);
        presenter = new ConceptsPresenter(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // setupViews must run before showSelection at the end of this method, because it creates
        // the adapter.
        presenter.view.setupViews();
        presenter.view.setupFonts();
        presenter.view.setupTranslations();

        // Load the bundled concepts and preselect the one matching the stored key
        JSONObject object = JsonAssets.loadJson(this, "concepts.json");
        ArrayList concepts = presenter.concepts;
        // Clearing first stops each resume from appending a second copy of the list.
        concepts.clear();
        try {
            JSONArray jsonArray = object.getJSONArray("data");
            // The boolean adapter controls how boolean fields in the attributes are parsed.
            Gson gson = new GsonBuilder().setPrettyPrinting()
                    .registerTypeAdapter(boolean.class, new BooleanTypeAdapter()).create();
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each entry's attributes object becomes a Concept, and its id comes from the
                // sibling "id" field.
                Concept concept = gson.fromJson(jsonArray.getJSONObject(i).getJSONObject("attributes").toString(),
                        Concept.class);
                concept.setId(jsonArray.getJSONObject(i).getString("id"));
                concepts.add(concept);
            }
        } catch (JSONException e) {
            // On a parse error the list keeps only the entries read before the failure.
            e.printStackTrace();
        }
        // Stays -1 when no concept key matches, so no row is shown as selected.
        int position = -1;
        Iterator iterator = concepts.iterator();
        while (iterator.hasNext()) {
            Concept concept = (Concept) iterator.next();
            if (concept.getKey().equals(AppPreferences.getInstance().getKey())) {
                // For example, a match on the third concept gives position 2.
                position = concepts.indexOf(concept);
                break;
            }
        }
        // Passing false keeps save disabled at alpha 0.7 until a new selection is made.
        presenter.view.showSelection(position, false);
    }

    @Override
    public final void setupViews() {
        back.setOnClickListener(new ActivityClickListener(this, 0));

        stores.setLayoutManager(new LinearLayoutManager(ConceptsActivity.this, RecyclerView.VERTICAL, false));
        adapter = new ConceptsAdapter(this, presenter);
        stores.setAdapter(adapter);

        save.setOnClickListener(new ActivityClickListener(this, 1));
    }

    @Override
    public final void setupFonts() {
        selectStoreLabel.setTypeface(FontProvider.getTypeface());
    }

    @Override
    public final void setupTranslations() {
        TextTranslations.setTranslation("select_franchise", selectStoreLabel);
        TextTranslations.setTranslation("save_changes", save);
    }

    @Override
    public final void initServices() {
        // Each call replaces ApiConfig, FacilityStore and ApiEnvironment, but creates SessionStore
        // only if none exists yet.
        String key = AppPreferences.getInstance().getKey();
        ApiConfig.instance = new ApiConfig(key);
        if (SessionStore.instance == null) {
            SessionStore.instance = new SessionStore(this);
            SessionStore.appContext = this;
        }
        FacilityStore.instance = new FacilityStore(5);
        ApiEnvironment.instance = new ApiEnvironment(this);
    }

    @Override
    public final void setPresenter(Object presenter) {
        this.presenter = (ConceptsPresenter) presenter;
    }

    @Override
    public final void showError(String message) {
        dismissDialogs();
        Toast.makeText(ConceptsActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void openSplash() {
        dismissDialogs();
        Intent intent = new Intent(ConceptsActivity.this, SplashActivity.class);
        intent.putExtra("concepts", true);
        // CLEAR_TOP removes activities above an existing splash instance, and finish closes this
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public final void showSelection(int position, boolean show) {
        // Rebinding every row moves the stroke and icon to the new position.
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();

        // The full alpha and enabled state go together, so a dimmed save button never accepts
        // taps.
        save.setAlpha(show ? 1.0f : 0.7f);
        save.setEnabled(show);
    }
}
