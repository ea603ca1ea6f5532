/*
 * Loads the subscription plans with the environment's headers and keeps, on the main thread, the
 * raw list (planList) and each plan's category (planCategories) in backend order. applyFilters
 * rebuilds shownPlans, the backend positions to display, which the HomeItemsAdapter is given at
 * creation, and then notifies the adapter. The filter button opens a FilterOptionsDialogFragment.
 * A picked position indexes planList and opens PreMadeStep1Activity with that plan's JSON.
 */
package com.ixravel.subscription.subhome.views;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.base.BaseActivity;
import com.ixravel.subscription.premade.views.PreMadeStep1Activity;
import com.ixravel.subscription.subhome.adapter.HomeItemsAdapter;
import com.lorenzo.android.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import api.ResponseCallback;
import app.api.JsonResponseCallback;
import app.api2.SubscriptionApi;
import app.data2.FacilityStore;
import app.dispatch.ApiEnvironment;
import callbacks.MapCallbackWrapper;
import model.FilterOption;
import preferences.AppPreferences;
import subhome.SubHomeListener;

/** The subscription home: the plans on offer, narrowed to the plan categories chosen in the filter dialog. */
public class SubHomeActivity extends BaseActivity implements SubHomeListener {
    /** Each plan's category, in the order the backend lists the plans. */
    public final ArrayList<String> planCategories = new ArrayList<>();
    /** The positions of the plans shown. */
    public final ArrayList<Integer> shownPlans = new ArrayList<>();
    /**
     * It is handed shownPlans, which applyFilters clears and refills in place before calling
     * notifyDataSetChanged.
     */
    public HomeItemsAdapter adapter;
    public Integer selectedPlan;
    /** The plans as the backend lists them. */
    public JSONArray planList = new JSONArray();
    /**
     * Both API callbacks post through this handler, so the lists and views change on the main
     * thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_home);
        RecyclerView plans = findViewById(R.id.plans_list);
        plans.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HomeItemsAdapter(this, new MapCallbackWrapper(this, 0), shownPlans);
        plans.setAdapter(adapter);
        TextView filter = findViewById(R.id.filter);
        filter.setText(AppPreferences.getInstance().getTranslation("filter", "Filter"));
        // Each tap shows a new dialog under the tag "filter_options".
        filter.setOnClickListener(v -> new FilterOptionsDialogFragment().show(getSupportFragmentManager(), "filter_options"));
        SubscriptionApi api = (SubscriptionApi) FacilityStore.instance.createService(SubscriptionApi.class);
        api.getPlans(ApiEnvironment.instance.getHeaders()).enqueue(new JsonResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                // The reply is cast to JSONObject; a missing "data" array gives null here.
                JSONArray data = ((JSONObject) response).optJSONArray("data");
                main.post(() -> {
                    // With no data, planList is empty and so is planCategories, and applyFilters
                    // then shows nothing.
                    planList = data == null ? new JSONArray() : data;
                    planCategories.clear();
                    for (int i = 0; data != null && i < data.length(); i++) {
                        // Each entry must be an object with "attributes", otherwise optJSONObject
                        // returns null and this line throws; a missing category is added as "".
                        planCategories.add(data.optJSONObject(i).optJSONObject("attributes").optString("category"));
                    }
                    // Null filters show every plan: three plans loaded give shownPlans [0, 1, 2].
                    applyFilters(null);
                });
            }

            @Override
            public void onError(Object error) {
                // The alert has an empty title and a translated message.
                main.post(() -> showAlertDialog("", AppPreferences.getInstance().getTranslation("an_error_occurred", "An error occurred")));
            }
        }, 1));
    }

    /** Shows the plans whose category is a filter that is on; null filters show every plan. */
    public void applyFilters(ArrayList filters) {
        // A plan is shown when any selected option's name equals its category. For categories
        // ["keto","vegan","keto"] with keto selected and vegan not, shownPlans becomes [0, 2]. A
        // non-null empty list shows nothing.
        shownPlans.clear();
        for (int i = 0; i < planCategories.size(); i++) {
            boolean shown = filters == null;
            for (int f = 0; filters != null && f < filters.size(); f++) {
                // The list is raw, so an element that is not a FilterOption throws
                // ClassCastException.
                FilterOption option = (FilterOption) filters.get(f);
                shown |= option.selected && option.name.equals(planCategories.get(i));
            }
            if (shown) {
                shownPlans.add(i);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /** A picked plan goes on to its first step. */
    @Override
    public void onPlanSelected(Integer position) {
        // position indexes planList, so it must be a backend position (a value from shownPlans),
        // not a row number; optJSONObject returns null out of range and toString would then throw.
        selectedPlan = position;
        startActivity(new Intent(this, PreMadeStep1Activity.class).putExtra("plan", planList.optJSONObject(position).toString()));
    }
}
