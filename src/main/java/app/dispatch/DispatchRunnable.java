/*
 * Bundles many unrelated deferred actions into one Runnable. The constructor stores an integer
 * selector and up to three captured values, and run() switches on the selector, casts the values
 * to the types that branch expects and performs the action. The branches cover emoji font loading,
 * fragment transition cleanup, service intent completion, sending performance metrics,
 * personalization analytics, updates to the cart, favorites, menu, order-type and payment screens,
 * waiting on a connection state after an auth update, and delivering an HTTP response or failure
 * to a callback. The runnable keeps no mutable state of its own. Branches read and write the
 * captured objects and static holders such as AppPreferences and SessionHolder. Each selector must
 * be paired with values of the matching types, or the casts in run() throw ClassCastException.
 */
package app.dispatch;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.fragment.app.j2_2;
import androidx.fragment.app.x1_2;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.perf.session.SessionManager;
import app.services.MapServiceHolder;
import objectwrap.WrappedObject;
import mapmodel.MapMarker;
import mapmodel.MapMarkerOptions;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.lorenzo.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.database.AppDatabase;
import com.ixravel.database.entities.MenuCategoryEntity;
import com.ixravel.database.entities.MenuItemEntity;
import com.ixravel.favorites.FavoritesFragment;
import com.ixravel.main.MainActivity;
import com.ixravel.newmenu.views.NewMenuFragment;
import com.ixravel.newmenu.views.NewMenuHomePageFragment;
import com.ixravel.newmenu.views.PopularNowFragment;
import com.ixravel.order.views.OrderTypeFragment;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.ratings.views.RatingsBottomSheetDialogFragment;
import com.ixravel.solosdk.api.models.objects.Loyalty;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.views.CenteringTabLayout;

import analytics.AnalyticsLogger;
import bindings.CartContentBinding;
import app.ui.binding.OrderTypeBinding;
import databinding.FragmentFavoritesBinding;
import cartbinding.CartBinding;
import session.SessionHolder;
import app.parcel.o5_2;
import com.lorenzo.android.databinding.FragmentOrderTypeBinding;
import common.TabViews;
import app.parcel.r5_2;
import app.dispatch.h_2;
import app.dispatch.p_2;
import app.dispatch.y_2;
import app.fingerprint.ActionLambda;
import layout.OneShotLayoutListener;
import mainactions.RatingsCallback;
import mainactions.RatingsDismissListener;
import utils.ViewUtilsKt;
import menuactions.CategoryTabListener;
import newmenu.FragmentTask;
import presentation.OpenItemArgs;
import menu.adapters.MenuCategoryAdapter;
import menu.MenuPresenter;
import menu.MenuPresenterImpl;
import ordertype.OrderTypePresenter;
import ordertype.OrderTypePresenterImpl;
import preferences.AppPreferences;
import store.StoreListAdapter;
import routing.AppRouter;
import tracking.ShareUtils;
import translations.TextTranslations;
import utils.AppUtils;

import io.ably.lib.rest.Auth;
import io.ably.lib.types.ErrorInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.regex.Pattern;

import kd.m0_2;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Runnable that runs one of several small tasks, chosen by {@link #type}, on up to three captured values.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run(). Values 0 to 27 pick a specific task, and any other value falls
     * to the default branch, which delivers the third value as a failure to an HTTP callback.
     */
    public final int type;

    /**
     * First captured value, cast in run() according to type: the loader in branch 0, the fragment
     * in branch 12, and so on. A value of the wrong type makes run() throw ClassCastException.
     */
    public final Object first;

    /**
     * Second captured value, cast according to type. Several branches reject a null here through
     * Intrinsics checks, which throw and name the captured parameter.
     */
    public final Object second;

    /**
     * Third captured value, cast according to type. Branch 10 never reads it, so there it may hold
     * anything.
     */
    public final Object third;

    /**
     * Stores the selector and values without checking them. A mismatch between type and the values
     * only shows when run() casts them.
     */
    public DispatchRunnable(int type, Object first, Object second, Object third) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Performs the chosen branch on the calling thread. Only branches 15 and 16 hand further work
     * to other threads, through runOnUiThread or a Handler on the main looper.
     */
    @Override
    public final void run() {
        // Set to false only by branch 15, when a pending deep link names neither categories nor
        // items, so that the deep link is left in SessionHolder.
        boolean handled = true;
        // Loop counter for branch 22's marker loop. It starts at zero and also gives each marker
        // its title.
        int i = 0;
        switch(this.type) {
            case 0: {
                // Branch 0: looks up an object through e_2.l with the loader's a field, hands the
                // executor to the metadata loader, and starts loading with a p_2 that wraps the
                // listener and executor.
                r5_2 loader = (r5_2) this.first;
                com.bumptech.glide.d_2 listener = (com.bumptech.glide.d_2) this.second;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.third;
                // Dereferences the loader, so a null loader throws here, before any lookup or
                // loading starts.
                loader.getClass();
                try {
                    h_2 emojiCompat = com.bumptech.glide.e_2.l(loader.a);
                    // A null lookup result becomes a RuntimeException, which the catch below
                    // reports to the listener like any other failure.
                    if(emojiCompat == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    y_2 metadataLoader = (y_2) emojiCompat.a;

                    // The executor is written to f inside a block synchronized on d, so the write
                    // is ordered with any other block synchronized on the same object.
                    synchronized(metadataLoader.d) {
                        metadataLoader.f = executor;
                    }

                    emojiCompat.a.a(new p_2(listener, executor));
                } catch (Throwable e) {
                    // Any failure, the RuntimeException above included, goes to the listener's n,
                    // and the executor is shut down so that it accepts no new tasks.
                    listener.n(e);
                    executor.shutdown();
                }
                break;
            }
            case 1: {
                // Branch 1: if the operation is still in the awaiting list, it is removed from the
                // list and then passed to m_2.a. An operation already gone from the list is
                // skipped, so a second run for the same entry does nothing.
                List awaitingContainerChanges = (List) this.first;
                j2_2 operation = (j2_2) this.second;
                androidx.fragment.app.m_2 controller = (androidx.fragment.app.m_2) this.third;
                // Each Intrinsics check throws, naming the captured parameter, when that value is
                // null. The same pattern guards the captured values in most branches below.
                Intrinsics.checkNotNullParameter(awaitingContainerChanges, "$awaitingContainerChanges");
                Intrinsics.checkNotNullParameter(operation, "$operation");
                Intrinsics.checkNotNullParameter(controller, "this$0");
                if(awaitingContainerChanges.contains(operation)) {
                    awaitingContainerChanges.remove(operation);
                    androidx.fragment.app.m_2.a(operation);
                }
                break;
            }
            case 2: {
                // Branch 2: checks impl and the rect for null and then calls the static x1_2.g
                // with the view and the rect. The view is passed on without a null check here.
                x1_2 impl = (x1_2) this.first;
                View view = (View) this.second;
                Rect lastInEpicenterRect = (Rect) this.third;
                Intrinsics.checkNotNullParameter(impl, "$impl");
                Intrinsics.checkNotNullParameter(lastInEpicenterRect, "$lastInEpicenterRect");
                x1_2.g(view, lastInEpicenterRect);
                break;
            }
            case 3: {
                // Branch 3: ends the view transition for the container on the view held by
                // controller.a, and only then calls a() on the animation info.
                androidx.fragment.app.m_2 controller = (androidx.fragment.app.m_2) this.first;
                View container = (View) this.second;
                androidx.fragment.app.i_2 animationInfo = (androidx.fragment.app.h_2) this.third;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                Intrinsics.checkNotNullParameter(animationInfo, "$animationInfo");
                controller.a.endViewTransition(container);
                animationInfo.a();
                break;
            }
            case 4: {
                // Branch 4: passes the intent to the service's b. The completion's result is set
                // to null in a finally block, so the task completes even when b throws, while the
                // exception still leaves run().
                wc.g_2 service = (wc.g_2) this.first;
                Intent intent = (Intent) this.second;
                TaskCompletionSource completion = (TaskCompletionSource) this.third;
                int serviceConstant = wc.g_2.f;
                service.getClass();

                try {
                    service.b(intent);
                } finally {
                    completion.setResult(null);
                }
                break;
            }
            case 5:
                // Branch 5: forwards all three values unchanged to the static SessionManager.b.
                SessionManager.b((SessionManager) this.first, (Context) this.second, (hd.a_2) this.third);
                break;
            case 6: {
                // Branches 6, 7 and 8 differ only in the setter. Each creates a fresh builder from
                // c_2.x, calls i() on it, writes the metric into the message held in builder.b
                // with t, u or s respectively, and passes the builder and app state to the
                // transport manager's c.
                jd.f_2 transportManager = (jd.f_2) this.first;
                m0_2 metric = (m0_2) this.second;
                kd.k_2 appState = (kd.k_2) this.third;
                dd.a_2 logger = jd.f_2.C;
                transportManager.getClass();
                kd.b0_2 builder = kd.c0_2.x();
                // i() is called before the setter writes directly into builder.b.
                builder.i();
                kd.c0_2.t((kd.c0_2) builder.b, metric);
                transportManager.c(builder, appState);
                break;
            }
            case 7: {
                jd.f_2 transportManager = (jd.f_2) this.first;
                kd.z_2 metric = (kd.z_2) this.second;
                kd.k_2 appState = (kd.k_2) this.third;
                dd.a_2 logger = jd.f_2.C;
                transportManager.getClass();
                kd.b0_2 builder = kd.c0_2.x();
                builder.i();
                kd.c0_2.u((kd.c0_2) builder.b, metric);
                transportManager.c(builder, appState);
                break;
            }
            case 8: {
                jd.f_2 transportManager = (jd.f_2) this.first;
                kd.t_2 metric = (kd.t_2) this.second;
                kd.k_2 appState = (kd.k_2) this.third;
                dd.a_2 logger = jd.f_2.C;
                transportManager.getClass();
                kd.b0_2 builder = kd.c0_2.x();
                builder.i();
                kd.c0_2.s((kd.c0_2) builder.b, metric);
                transportManager.c(builder, appState);
                break;
            }
            case 9: {
                // Branch 9: logs a personalization assignment for experimentId as two analytics
                // events, at most once for each distinct choice recorded per experiment.
                md.h_2 listener = (md.h_2) this.first;
                String experimentId = (String) this.second;
                nd.d_2 experimentVariables = (nd.d_2) this.third;
                Pattern pattern = nd.g_2.e;
                o5_2 personalization = listener.a;
                // The analytics component comes from a provider held in personalization.b. When
                // the provider gives null, the branch does nothing.
                ob.b_2 firebaseAnalytics = (ob.b_2) ((rc.c_2) personalization.b).get();
                if(firebaseAnalytics != null) {
                    JSONObject personalizationMetadata = experimentVariables.e;
                    // Both the metadata JSON e and the config values JSON b must hold at least one
                    // key. The metadata must also have an object under experimentId with a
                    // non-empty choiceId. If any piece is missing, the branch ends without
                    // logging.
                    if (personalizationMetadata.length() >= 1) {
                        JSONObject configValues = experimentVariables.b;
                        if (configValues.length() >= 1) {
                            JSONObject groupAssignmentDetails = personalizationMetadata.optJSONObject(experimentId);
                            if (groupAssignmentDetails != null) {
                                String choiceId = groupAssignmentDetails.optString("choiceId");
                                if (!choiceId.isEmpty()) {
                                    Map loggedChoices = (Map) personalization.c;
                                    // The comparison and the put run under the map's own lock, so
                                    // concurrent runs cannot both log the same choice. The break
                                    // inside exits the whole switch case and skips both events.
                                    // Example: if c maps exp1 to choiceA and choiceA arrives
                                    // again, nothing is logged. If choiceB then arrives, it
                                    // replaces the entry and is logged.
                                    synchronized (loggedChoices) {
                                        if (choiceId.equals(((Map) personalization.c).get(experimentId))) {
                                            break;
                                        }

                                        ((Map) personalization.c).put(experimentId, choiceId);
                                    }

                                    Bundle experimentPayload = new Bundle();
                                    experimentPayload.putString("arm_key", experimentId);
                                    experimentPayload.putString("arm_value", configValues.optString(experimentId));
                                    experimentPayload.putString("personalization_id", groupAssignmentDetails.optString("personalizationId"));
                                    // armIndex falls back to -1 when the key is missing or not a
                                    // number. The optString calls return an empty string for
                                    // absent keys, so the events are sent even with partial
                                    // details.
                                    experimentPayload.putInt("arm_index", groupAssignmentDetails.optInt("armIndex", -1));
                                    experimentPayload.putString("group", groupAssignmentDetails.optString("group"));
                                    ob.c_2 analyticsConnector = (ob.c_2) firebaseAnalytics;
                                    // The first event carries the arm key, value, personalization
                                    // id, index and group under origin fp. The second carries only
                                    // the choice id under _fpid.
                                    analyticsConnector.a("fp", "personalization_assignment", experimentPayload);
                                    Bundle choicePayload = new Bundle();
                                    choicePayload.putString("_fpid", choiceId);
                                    analyticsConnector.a("fp", "_fpc", choicePayload);
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 10: {
                // Branch 10: reads the listener list through an iterator and hands its first
                // element, if any, to a_2.w. An empty list leaves the branch without effect.
                he.a_2 dispatcher = (he.a_2) this.first;
                List listeners = (List) this.second;
                dispatcher.getClass();
                Iterator iterator = listeners.iterator();
                if (iterator.hasNext()) {
                    androidx.compose.ui.input.pointer.a_2.w(iterator.next());
                    throw null;
                }
                break;
            }
            case 11: {
                // Branch 11: for each message, gets a callback list from k6.c_2.u0 and calls each
                // callback's a with the display. Messages whose list is empty are skipped.
                com.bumptech.glide.f_2 notifier = (com.bumptech.glide.f_2) this.first;
                List messages = (List) this.second;
                ie.a_2 inAppMessagingDisplay = (ie.a_2) this.third;
                notifier.getClass();

                for (bf.k_2 message : (List<bf.k_2>) messages) {
                    message.getClass();
                    ArrayList callbacks = k6.c_2.u0(null);
                    if (callbacks.isEmpty()) {
                        continue;
                    }
                    for (bf.l_2 callback : (ArrayList<bf.l_2>) callbacks) {
                        callback.a(inAppMessagingDisplay);
                    }
                }
                break;
            }
            case 12: {
                // Branch 12: shows an applied coupon on the cart screen. It first runs
                // ActionLambda 20 on the hosting activity when that activity is a BaseActivity,
                // then fills and toggles the coupon views through the fragment's binding.
                CartFragment fragment = (CartFragment) this.first;
                String couponCode = (String) this.second;
                String description = (String) this.third;
                int stable = CartFragment.stable;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(couponCode, "$couponCode");
                Intrinsics.checkNotNullParameter(description, "$description");
                FragmentActivity activity = fragment.getActivity();
                if(activity != null) {
                    // A host that is not a BaseActivity becomes null instead of failing the cast,
                    // so the action is skipped for it.
                    BaseActivity baseActivity = (BaseActivity) (activity instanceof BaseActivity ? activity : null);
                    ActionLambda action = new ActionLambda(20);
                    if(baseActivity != null) {
                        action.invoke(baseActivity);
                    }
                }

                // The binding is read again and null-checked before each view access. A null
                // binding throws the uninitialized-property exception, so this branch may only run
                // while the fragment's binding is set.
                CartBinding binding = fragment.binding;
                if(binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ((CartContentBinding) binding.content).couponInput.setText(couponCode);
                // The input receives the code, is disabled and is then hidden with 8, which is
                // View.GONE. appliedCoupon is shown with 0, which is View.VISIBLE, and repeats the
                // code beside the description.
                binding = fragment.binding;
                if(binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ((CartContentBinding) binding.content).couponInput.setEnabled(false);
                binding = fragment.binding;
                if(binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ((CartContentBinding) binding.content).couponInput.setVisibility(8);
                binding = fragment.binding;
                if(binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ((CartContentBinding) binding.content).appliedCoupon.setVisibility(0);
                binding = fragment.binding;
                if(binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ((CartContentBinding) binding.content).appliedCoupon.setText(couponCode);
                binding = fragment.binding;
                if(binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ((CartContentBinding) binding.content).couponDescription.setText(description);
                binding = fragment.binding;
                if(binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ((CartContentBinding) binding.content).couponDetails.setVisibility(0);
                binding = fragment.binding;
                if(binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // The remove button's text is set through TextTranslations with the key remove and
                // the fallback text Remove.
                TextTranslations.setTranslation("remove", "Remove", ((CartContentBinding) binding.content).removeButton);
                break;
            }
            case 13: {
                // Branch 13: handles a favorites load error. It dismisses the open dialogs, hides
                // both the list and the loading shimmer with View.GONE, and shows the error in an
                // alert with an empty title.
                BaseActivity baseActivity = (BaseActivity) this.first;
                FavoritesFragment fragment = (FavoritesFragment) this.second;
                String error = (String) this.third;
                Intrinsics.checkNotNullParameter(baseActivity, "$baseActivity");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(error, "$error");
                baseActivity.dismissDialogs();
                FragmentFavoritesBinding binding = fragment.binding;
                if(binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.recyclerView.setVisibility(8);
                binding = fragment.binding;
                if(binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ((ShimmerFrameLayout) binding.newMenuItemSearchShimmer).setVisibility(8);
                baseActivity.showAlertDialog("", error);
                break;
            }
            case 14: {
                // Branch 14: shows the ratings bottom sheet for the given id. The callback and the
                // ratings are set before show(), and any exception during setup or showing is only
                // printed.
                List ratings = (List) this.first;
                MainActivity activity = (MainActivity) this.second;
                String id = (String) this.third;
                MainActivity mainInstance = MainActivity.instance;
                Intrinsics.checkNotNullParameter(ratings, "$ratings");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(id, "$id");

                try {
                    RatingsCallback callback = new RatingsCallback(activity, id);
                    RatingsBottomSheetDialogFragment ratingsSheet = new RatingsBottomSheetDialogFragment();
                    ratingsSheet.callback = callback;
                    ArrayList sheetRatings = ratingsSheet.ratings;
                    // The sheet's own list is cleared and refilled with the given elements, so
                    // later changes to the ratings list do not change the sheet's list.
                    sheetRatings.clear();
                    sheetRatings.addAll(ratings);
                    ratingsSheet.show(activity.getSupportFragmentManager(), "RatingsBottomSheetDialogFragment");
                    // When getDialog() still returns null right after show(), no dismiss listener
                    // is attached.
                    Dialog dialog = ratingsSheet.getDialog();
                    if(dialog != null) {
                        dialog.setOnDismissListener(new RatingsDismissListener());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 15: {
                // Branch 15: applies a freshly loaded category list to the menu screen. It
                // rebuilds the tabs, feeds the adapter, restores the previous selection, consumes
                // a stored slider category, schedules follow-up tasks and finally acts on a
                // pending deep link.
                BaseActivity baseActivity = (BaseActivity) this.first;
                NewMenuFragment fragment = (NewMenuFragment) this.second;
                List menuCategories = (List) this.third;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(menuCategories, "$menuCategories");
                baseActivity.dismissDialogs();
                ArrayList previousMenuCategories = fragment.menuCategories;
                // On the first load, when nothing is stored yet, the new list is copied into the
                // stored list, so the size comparison further down sees equal sizes.
                if(fragment.isFirstLoad && previousMenuCategories.isEmpty()) {
                    previousMenuCategories.addAll((Collection) menuCategories);
                }

                // Rebuild the category tabs; any failure, a missing binding included, is only logged.
                try {
                    if(fragment.getActivity() != null) {
                        ArrayList tabCards = fragment.tabCards;
                        tabCards.clear();
                        OrderTypeBinding binding = fragment.binding;
                        if(binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        ((CenteringTabLayout) binding.tabsLayout).removeAllTabs();
                        // index keeps each card at the same position in tabCards as its tab in the
                        // tab layout.
                        int index = 0;
                        for(Object category : (Iterable) menuCategories) {
                            int nextIndex = index + 1;
                            // index only becomes negative after int overflow, which
                            // throwIndexOverflow reports.
                            if(index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            // The tab whose index equals selectedMenuCategoryPosition is built as
                            // the selected one.
                            TabViews categoryTab = fragment.createCategoryTab(index, (MenuCategory) category, index == fragment.selectedMenuCategoryPosition);
                            tabCards.add(index, (CardView) categoryTab.getCardView());
                            binding = fragment.binding;
                            if(binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            TabLayout.Tab tab = ((CenteringTabLayout) binding.tabsLayout).newTab();
                            tab.setCustomView((View) categoryTab.getTabView());
                            binding = fragment.binding;
                            if(binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            TabLayout tabLayout = (CenteringTabLayout) binding.tabsLayout;
                            // Only a tab added while the layout is still empty is passed true for
                            // selection, so the first category starts selected.
                            tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
                            index = nextIndex;
                        }
                    }

                    // The tab listener is replaced whether or not an activity was attached.
                    // Clearing first stops listeners from earlier reloads from piling up.
                    OrderTypeBinding binding = fragment.binding;
                    if(binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((CenteringTabLayout) binding.tabsLayout).clearOnTabSelectedListeners();
                    ((CenteringTabLayout) binding.tabsLayout).addOnTabSelectedListener(new CategoryTabListener(fragment));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The adapter receives the categories as an array, drops its item map and redraws
                // all rows.
                MenuCategoryAdapter categoryAdapter = fragment.getCategoryAdapter();
                Collection categoryCollection = (Collection) menuCategories;
                MenuCategory[] categoryArray = (MenuCategory[]) categoryCollection.toArray(new MenuCategory[0]);
                categoryAdapter.getClass();
                Intrinsics.checkNotNullParameter(categoryArray, "menuCategories");
                categoryAdapter.itemMap.clear();
                categoryAdapter.categories = categoryArray;
                categoryAdapter.notifyDataSetChanged();
                // When the stored and the new list have the same size, lastCategoryPosition is
                // reused. A position inside the stored list selects that category's id, and any
                // other position clears the id. Example: both lists hold 5 categories and the
                // position is 2, so the third stored category is selected, while 5 or -1 gives an
                // empty id. A size change instead replaces the stored list with the new one.
                if(previousMenuCategories.size() == menuCategories.size()) {
                    int savedPosition = fragment.lastCategoryPosition;
                    fragment.previousTabPosition = savedPosition;
                    if(savedPosition >= 0 && savedPosition < previousMenuCategories.size()) {
                        String id = ((MenuCategory) previousMenuCategories.get(fragment.previousTabPosition)).getId();
                        Intrinsics.checkNotNullExpressionValue(id, "previousMenuCategories[oldPosition].id");
                        fragment.selectedCategoryId = id;
                        // Only checks that the English name is not null. The name itself is not
                        // kept.
                        Intrinsics.checkNotNullExpressionValue(((MenuCategory) previousMenuCategories.get(fragment.previousTabPosition)).getName("en-us"),
                                "previousMenuCategories[o\u2026osition].getName(\"en-us\")");
                    } else {
                        fragment.selectedCategoryId = "";
                    }
                } else {
                    previousMenuCategories.clear();
                    previousMenuCategories.addAll(categoryCollection);
                }

                for(MenuCategory category : (List<MenuCategory>) menuCategories) {
                    if(Intrinsics.areEqual(category.getId(), fragment.selectedCategoryId)) {
                        menuCategories.indexOf(category);
                        break;
                    }
                }
                // A non-empty SliderMenuCategory preference makes the presenter scroll to that
                // category, and the preference is then reset to an empty string, so it applies
                // once.
                String sliderCategory = AppPreferences.getInstance().preferences.getString("SliderMenuCategory", "");
                Intrinsics.checkNotNullExpressionValue(sliderCategory, "getInstance().sliderMenuCategory");
                if(sliderCategory.length() > 0) {
                    MenuPresenter menuPresenter = fragment.menuPresenter;
                    if(menuPresenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                        throw null;
                    }
                    String storedSliderCategory = AppPreferences.getInstance().preferences.getString("SliderMenuCategory", "");
                    ((MenuPresenterImpl) menuPresenter).scrollToMenuCategory(storedSliderCategory);
                    AppPreferences.getInstance().preferences.edit().putString("SliderMenuCategory", "").apply();
                }

                FragmentActivity activity = fragment.getActivity();
                if(activity != null) {
                    // FragmentTask 2 is posted to the activity's UI thread. Without an attached
                    // activity it is skipped.
                    activity.runOnUiThread(new FragmentTask(fragment, 2));
                }

                // The delayed runnable runs 100 ms later on the main looper.
                Looper mainLooper = Looper.getMainLooper();
                new Handler(mainLooper).postDelayed(new FragmentTask(fragment, 8), 100L);
                // With no deep link, a pending category id is selected once and then cleared. A
                // link containing categories selects sDeepLinkId as a category, and one containing
                // items opens sDeepLinkId as an item. categories is tested first, so a link
                // holding both words goes to the category.
                String deepLink = SessionHolder.sDeepLink;
                Intrinsics.checkNotNullExpressionValue(deepLink, "sDeepLink");
                if(deepLink.length() == 0) {
                    if(!Intrinsics.areEqual(fragment.pendingCategoryId, "")) {
                        fragment.selectMenuCategory(fragment.pendingCategoryId);
                        fragment.pendingCategoryId = "";
                    }
                } else {
                    String categoryLink = SessionHolder.sDeepLink;
                    Intrinsics.checkNotNullExpressionValue(categoryLink, "sDeepLink");
                    if(StringsKt.contains(categoryLink, "categories", false)) {
                        String deepLinkId = SessionHolder.sDeepLinkId;
                        Intrinsics.checkNotNullExpressionValue(deepLinkId, "sDeepLinkId");
                        fragment.selectMenuCategory(deepLinkId);
                    } else {
                        String itemLink = SessionHolder.sDeepLink;
                        Intrinsics.checkNotNullExpressionValue(itemLink, "sDeepLink");
                        if(StringsKt.contains(itemLink, "items", false)) {
                            String deepLinkId = SessionHolder.sDeepLinkId;
                            Intrinsics.checkNotNullExpressionValue(deepLinkId, "sDeepLinkId");
                            fragment.showMenuItemById(deepLinkId);
                        } else {
                            handled = false;
                        }
                    }

                    // The deep link and its id are cleared only when one of the two cases handled
                    // it. An unrecognized link is kept.
                    if(handled) {
                        SessionHolder.sDeepLink = "";
                        SessionHolder.sDeepLinkId = "";
                    }
                }
                break;
            }
            case 16: {
                // Branch 16: handles a menu load error. It schedules FragmentTask 8 on the main
                // looper 100 ms later, as branch 15 does, then dismisses dialogs and shows the
                // error with an empty title.
                NewMenuFragment fragment = (NewMenuFragment) this.first;
                BaseActivity activity = (BaseActivity) this.second;
                String error = (String) this.third;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(error, "$error");
                Looper mainLooper = Looper.getMainLooper();
                new Handler(mainLooper).postDelayed(new FragmentTask(fragment, 8), 100L);
                activity.dismissDialogs();
                activity.showAlertDialog("", error);
                break;
            }
            case 17: {
                // Branch 17: handles a home page error. The fragment's loading state is hidden
                // before the dialogs are dismissed and the error alert is shown.
                NewMenuHomePageFragment fragment = (NewMenuHomePageFragment) this.first;
                BaseActivity activity = (MainActivity) this.second;
                String error = (String) this.third;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(error, "$error");
                fragment.hideLoading();
                activity.dismissDialogs();
                activity.showAlertDialog("", error);
                break;
            }
            case 18: {
                // Branch 18: logs view_item and navigates to the item through OpenItemArgs built
                // from the two ids. The -1 and the two false flags are passed as they stand.
                NewMenuHomePageFragment fragment = (NewMenuHomePageFragment) this.first;
                String categoryId = (String) this.second;
                String menuItemId = (String) this.third;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(categoryId, "$categoryId");
                Intrinsics.checkNotNullParameter(menuItemId, "$menuItemId");
                AnalyticsLogger logger = AppRouter.analytics;
                AnalyticsLogger.logEvent("view_item");
                // findNavController throws when the fragment is not inside a navigation host, so
                // this must run while the fragment is attached to one.
                NavController navController = NavHostFragment.findNavController(fragment);
                navController.navigate(new OpenItemArgs(-1, categoryId, menuItemId, false, false));
                break;
            }
            case 19: {
                // Branch 19: logs view_item like branch 18, but reads the ids from the category
                // and item objects and navigates with the directions from
                // ShareUtils.menuItemDirections. The ids from getId() are checked for null before
                // use.
                PopularNowFragment fragment = (PopularNowFragment) this.first;
                MenuCategory menuCategory = (MenuCategory) this.second;
                MenuItem menuItem = (MenuItem) this.third;
                int stable = PopularNowFragment.stable;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AnalyticsLogger logger = AppRouter.analytics;
                AnalyticsLogger.logEvent("view_item");
                NavController navController = NavHostFragment.findNavController(fragment);
                String categoryId = menuCategory.getId();
                Intrinsics.checkNotNullExpressionValue(categoryId, "menuCategory.id");
                String menuItemId = menuItem.getId();
                Intrinsics.checkNotNullExpressionValue(menuItemId, "menuItem.id");
                navController.navigate(ShareUtils.menuItemDirections(categoryId, menuItemId));
                break;
            }
            case 20: {
                // Branch 20: navigates the same way as branch 19, but from ids already given as
                // strings, and without logging view_item.
                PopularNowFragment fragment = (PopularNowFragment) this.first;
                String categoryId = (String) this.second;
                String menuItemId = (String) this.third;
                int stable = PopularNowFragment.stable;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(categoryId, "$categoryId");
                Intrinsics.checkNotNullParameter(menuItemId, "$menuItemId");
                NavController navController = NavHostFragment.findNavController(fragment);
                navController.navigate(ShareUtils.menuItemDirections(categoryId, menuItemId));
                break;
            }
            case 21: {
                // Branch 21: before an order continues, fills the presenter's unavailableItems map
                // from the local database. It then either reports those items or continues with
                // delivery or pickup. menuId comes from the saved store's attributes.
                OrderTypePresenterImpl presenter = (OrderTypePresenterImpl) this.first;
                ArrayList items = (ArrayList) this.second;
                String storeId = (String) this.third;
                presenter.getClass();
                String menuId = AppPreferences.getInstance().getStore().getAttributes().getMenuId();
                AppDatabase database = AppDatabase.getInstance();
                Iterator iterator = items.iterator();
                HashMap unavailableItems;

                // Collect the items that are excluded, disabled for the order type or out of stock at the store.
                while(true) {
                    boolean hasNext = iterator.hasNext();
                    // The map is read on each pass so that it is in hand when the loop ends. It is
                    // not cleared here, so entries already in the map before this run stay in it
                    // and count toward the check below.
                    unavailableItems = presenter.unavailableItems;
                    if(!hasNext) {
                        break;
                    }
                    MenuItem item = (MenuItem) iterator.next();
                    // Promo items, and items not found in the database for this menu, are never
                    // marked unavailable.
                    if(!item.isPromo()) {
                        MenuItemEntity itemEntity = database.menuItemDao().findItem(menuId, item.getId());
                        if(itemEntity != null) {
                            // A category excluded at storeId marks the item and skips the
                            // item-level checks below.
                            MenuCategoryEntity categoryEntity = database.menuCategoryDao().findCategory(menuId, itemEntity.getMenuCategoryId());
                            boolean categoryExcluded;
                            if(categoryEntity != null && MenuCategoryEntity.Companion.toDomain(categoryEntity)
                                    .getExcludedLocations().contains(storeId)) {
                                unavailableItems.put(item.getId(), item);
                                categoryExcluded = true;
                            } else {
                                categoryExcluded = false;
                            }
                            if(!categoryExcluded) {
                                MenuItem storedItem = MenuItemEntity.Companion.toDomain(itemEntity);
                                boolean disabled;
                                // Delivery checks disableForDelivery; pickup, dine-in and elvetro
                                // all check disableForPickup; any other order type is never
                                // disabled by these flags.
                                if(AppPreferences.getInstance().getOrderType() == OrderType.DELIVERY) {
                                    disabled = storedItem.getDisableForDelivery() == 1;
                                } else {
                                    disabled = (AppPreferences.getInstance().getOrderType() == OrderType.PICKUP
                                            || AppPreferences.getInstance().getOrderType() == OrderType.DINE_IN
                                            || AppPreferences.getInstance().getOrderType() == OrderType.ELVETRO)
                                            && storedItem.getDisableForPickup() == 1;
                                }
                                // Example: for a pickup order, an item with disableForPickup 1 is
                                // marked. With 0, it is marked only when storeId appears in its
                                // excluded or out-of-stock locations.
                                if(!disabled && !storedItem.getExcludedLocations().contains(storeId)
                                        && !storedItem.getOutOfStockLocations().contains(storeId)) {
                                    continue;
                                }
                                unavailableItems.put(item.getId(), item);
                            }
                        }
                    }
                }

                // Any unavailable item stops the flow at showUnavailableItems. Otherwise delivery
                // goes on through continueWithDelivery and every other order type through
                // continueWithPickup.
                if(unavailableItems.size() > 0) {
                    presenter.view.showUnavailableItems();
                } else if(AppPreferences.getInstance().getOrderType() == OrderType.DELIVERY) {
                    presenter.continueWithDelivery();
                } else {
                    presenter.continueWithPickup();
                }
                break;
            }
            case 22: {
                // Branch 22: refreshes the store list and the map markers for the order-type
                // screen, selects a pending or saved store, then reveals the list and registers a
                // layout listener.
                OrderTypeFragment fragment = (OrderTypeFragment) this.first;
                ArrayList stores = (ArrayList) this.second;
                ArrayList elvetroStores = (ArrayList) this.third;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(stores, "$pickupStores");
                Intrinsics.checkNotNullParameter(elvetroStores, "$elvetroStores");
                // Both paths notify and attach fragment.pickupStoresAdapter. The elvetro path also
                // checks the presenter's elvetro list for a single store and switches the marker
                // source to the elvetro list.
                if(!fragment.elvetroAvailable) {
                    RecyclerView.Adapter pickupAdapter = fragment.pickupStoresAdapter;
                    if(pickupAdapter != null) {
                        pickupAdapter.notifyDataSetChanged();
                    }

                    FragmentOrderTypeBinding binding = fragment.binding;
                    if(binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    ((RecyclerView) binding.storesRecyclerView).setAdapter(fragment.pickupStoresAdapter);
                } else {
                    RecyclerView.Adapter elvetroAdapter = fragment.pickupStoresAdapter;
                    if(elvetroAdapter != null) {
                        elvetroAdapter.notifyDataSetChanged();
                    }

                    OrderTypePresenter orderPresenter = fragment.orderPresenter;
                    if(orderPresenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("orderPresenter");
                        throw null;
                    }
                    // With exactly one elvetro store, that store is selected and confirmed
                    // without waiting for the user.
                    if(((OrderTypePresenterImpl) orderPresenter).elvetroStores.size() == 1) {
                        StoreListAdapter storeAdapter = fragment.pickupStoresAdapter;
                        if(storeAdapter != null) {
                            storeAdapter.setSelectedPosition(0);
                        }

                        fragment.confirmSelectedStore();
                    }

                    FragmentOrderTypeBinding binding = fragment.binding;
                    if(binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    ((RecyclerView) binding.storesRecyclerView).setAdapter(fragment.pickupStoresAdapter);
                    // From here on the markers are built from the elvetro list instead of the
                    // pickup list.
                    stores = elvetroStores;
                }

                // Markers are rebuilt only when a map is set. Old markers are removed from the map
                // and the list is emptied before one marker per store is added.
                if(fragment.googleMap != null) {
                    ArrayList markers = fragment.storeMarkers;
                    if(!markers.isEmpty()) {
                        for(MapMarker marker : (ArrayList<MapMarker>) markers) {
                            if(marker != null) {
                                marker.remove();
                            }
                        }

                        markers.clear();
                    }

                    int size = stores.size();

                    for(; i < size; i++) {
                        Object storeObject = stores.get(i);
                        Intrinsics.checkNotNullExpressionValue(storeObject, "stores[i]");
                        Store store = (Store) storeObject;
                        MapMarkerOptions markerOptions = new MapMarkerOptions();
                        // Each marker's title is the store's index in stores, set here and again
                        // through setTitle below, which ties a marker to its list position.
                        markerOptions.title = String.valueOf(i);
                        Number lat = store.getAttributes().getLat();
                        Intrinsics.checkNotNullExpressionValue(lat, "store.attributes.lat");
                        double latitude = lat.doubleValue();
                        Number lng = store.getAttributes().getLng();
                        Intrinsics.checkNotNullExpressionValue(lng, "store.attributes.lng");
                        double longitude = lng.doubleValue();
                        markerOptions.setPosition(new LatLng(latitude, longitude));

                        try {
                            FragmentActivity activity = fragment.getActivity();
                            if(activity != null) {
                                // The unselected-store drawable is used as the icon. If loading it
                                // fails or it returns null, the failure is printed and the icon
                                // field is left unset.
                                WrappedObject icon = ViewUtilsKt.bitmapDescriptorFromResource(R.drawable.marker_store_unselected, activity);
                                if(icon != null) {
                                    markerOptions.icon = icon;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        markerOptions.anchorX = 0.5F;
                        markerOptions.anchorY = 1.0F;
                        MapServiceHolder googleMap = fragment.googleMap;
                        MapMarker marker;
                        if(googleMap != null) {
                            marker = googleMap.addMarker(markerOptions);
                        } else {
                            marker = null;
                        }

                        if(marker != null) {
                            // Markers are disabled for delivery orders and enabled for every other
                            // order type.
                            marker.setEnabled(AppPreferences.getInstance().getOrderType() != OrderType.DELIVERY);
                        }

                        if(marker != null) {
                            marker.setTitle(String.valueOf(i));
                        }

                        // A null marker is still added, so positions in storeMarkers keep matching
                        // the store indexes.
                        markers.add(marker);
                    }
                }

                // A pending store takes priority over auto-selection. An empty pendingStoreId
                // falls back to the saved store's id, or to an empty string when that id is null.
                // The store is then looked up and shown, and the pending state is cleared whether
                // or not it was found.
                if(fragment.hasPendingStore) {
                    String pendingStoreId = fragment.pendingStoreId;
                    if(pendingStoreId.length() == 0) {
                        pendingStoreId = AppPreferences.getInstance().getStore().getId();
                        if(pendingStoreId == null) {
                            pendingStoreId = "";
                        }
                    }

                    OrderTypePresenter orderPresenter = fragment.orderPresenter;
                    if(orderPresenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("orderPresenter");
                        throw null;
                    }
                    int storeIndex = ((OrderTypePresenterImpl) orderPresenter).indexOfStore(pendingStoreId);
                    orderPresenter = fragment.orderPresenter;
                    if(orderPresenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("orderPresenter");
                        throw null;
                    }
                    // The pending store is looked up in the elvetro list, and an index of -1
                    // selects nothing.
                    ArrayList presenterStores = ((OrderTypePresenterImpl) orderPresenter).elvetroStores;
                    if(presenterStores != null) {
                        Store store;
                        if(storeIndex != -1) {
                            store = (Store) presenterStores.get(storeIndex);
                        } else {
                            store = null;
                        }

                        if(store != null) {
                            fragment.showStore(storeIndex, store, true);
                        }
                    }

                    fragment.hasPendingStore = false;
                    fragment.pendingStoreId = "";
                } else if((!fragment.skipAutoSelect && AppPreferences.getInstance().getOrderType() == OrderType.PICKUP
                        || AppPreferences.getInstance().getOrderType() == OrderType.DINE_IN
                        || AppPreferences.getInstance().getOrderType() == OrderType.ELVETRO)
                        && AppPreferences.getInstance().getStore() != null) {
                    // Reached without a pending store when a saved store exists and the order type
                    // is pickup with skipAutoSelect off, or dine-in or elvetro regardless of that
                    // flag. && binds tighter than ||, so skipAutoSelect only guards the pickup
                    // test.
                    OrderTypePresenter orderPresenter = fragment.orderPresenter;
                    if(orderPresenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("orderPresenter");
                        throw null;
                    }
                    String storeId = AppPreferences.getInstance().getStore().getId();
                    int storeIndex = ((OrderTypePresenterImpl) orderPresenter).indexOfStore(storeId);
                    orderPresenter = fragment.orderPresenter;
                    if(orderPresenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("orderPresenter");
                        throw null;
                    }
                    // Here the saved store's index is applied to pickupStores. An index of -1
                    // shows nothing.
                    ArrayList presenterStores = ((OrderTypePresenterImpl) orderPresenter).pickupStores;
                    if(presenterStores != null) {
                        Store store;
                        if(storeIndex != -1) {
                            store = (Store) presenterStores.get(storeIndex);
                        } else {
                            store = null;
                        }

                        if(store != null) {
                            fragment.showStore(storeIndex, store, true);
                        }
                    }
                }

                FragmentOrderTypeBinding binding = fragment.binding;
                if(binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The list is made visible, then a global layout listener is registered that wraps
                // an a0 action built from the binding with 26.
                RecyclerView storesRecyclerView = (RecyclerView) binding.storesRecyclerView;
                Intrinsics.checkNotNullExpressionValue(storesRecyclerView, "storesRecyclerView");
                storesRecyclerView.setVisibility(0);
                androidx.navigation.a0 layoutAction = new androidx.navigation.a0(binding, 26);
                OneShotLayoutListener layoutListener = new OneShotLayoutListener(storesRecyclerView, layoutAction);
                storesRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                break;
            }
            case 23: {
                // Branch 23: shows an alert with the given title and message. The activity must be
                // a BaseActivity, or the cast throws ClassCastException.
                FragmentActivity activity = (FragmentActivity) this.first;
                String title = (String) this.second;
                String message = (String) this.third;
                Intrinsics.checkNotNullParameter(activity, "$this_apply");
                ((BaseActivity) activity).showAlertDialog(title, message);
                break;
            }
            case 24: {
                // Branch 24: prefetches the url through Glide's downloadOnly with the given
                // options. submit() returns without waiting for the download. A destroyed or
                // finishing activity is skipped, because Glide.with rejects a destroyed activity.
                FragmentActivity activity = (FragmentActivity) this.first;
                String url = (String) this.second;
                RequestOptions requestOptions = (RequestOptions) this.third;
                Intrinsics.checkNotNullParameter(activity, "$this_apply");
                Intrinsics.checkNotNullParameter(requestOptions, "$requestOptions");
                if(!activity.isDestroyed() && !activity.isFinishing()) {
                    RequestManager requestManager = Glide.with(activity);
                    requestManager.getClass();
                    RequestBuilder<File> request = requestManager.downloadOnly().load(url).apply(requestOptions);
                    request.getClass();
                    request.submit();
                }
                break;
            }
            case 25: {
                // Branch 25: forwards the activity, the loyalty object from third and the value
                // string from second to PaymentActivity.applyLoyaltyPoints.
                PaymentActivity activity = (PaymentActivity) this.first;
                String value = (String) this.second;
                PaymentActivity.applyLoyaltyPoints(activity, (Loyalty) this.third, value);
                break;
            }
            case 26: {
                // Branch 26: after an auth update, waits through the connecting and disconnected
                // states and reports the outcome to authUpdateResult once, then calls g_2.c on the
                // waiter.
                uk.m_2 connectionManager = (uk.m_2) this.first;
                uk.g_2 stateWaiter = (uk.g_2) this.second;
                Auth.AuthUpdateResult authUpdateResult = (Auth.AuthUpdateResult) this.third;
                ErrorInfo defaultError = uk.m_2.y;
                connectionManager.getClass();

                // Waits until the connection leaves the connecting and disconnected states.
                boolean waiting = true;
                while(waiting) {
                    // Each pass first calls g_2.b on the waiter and keeps the error it returns,
                    // then reads the current state from connectionManager.n.a.
                    ErrorInfo errorInfo = uk.g_2.b(stateWaiter);
                    tk.u_2 state = connectionManager.n.a;
                    switch(state) {
                        case connected:
                            authUpdateResult.onUpdate(true, null);
                            n5.j_2.o("uk.m", "onAuthUpdated: got connected");
                            break;
                        // continue here belongs to the while loop, not the switch, so waiting
                        // stays true and the loop waits again.
                        case connecting:
                        case disconnected:
                            n5.j_2.o("uk.m", "onAuthUpdated: " + state);
                            continue;
                        // Any state other than connected, connecting or disconnected reports
                        // failure, with the error returned by the last wait.
                        default:
                            n5.j_2.o("uk.m", "onAuthUpdated: throwing exception");
                            authUpdateResult.onUpdate(false, errorInfo);
                            break;
                    }
                    waiting = false;
                }

                uk.g_2.c(stateWaiter);
                break;
            }
            case 27: {
                p2.b_2 callbackHolder = (p2.b_2) this.first;
                Callback callback = (Callback) this.second;
                Response response = (Response) this.third;
                // The call is taken from the holder's c field. Branch 27 and the default branch
                // both read it there.
                Call call = (Call) callbackHolder.c;
                // A canceled call gets an IOException with the message "Canceled" in place of the
                // response; a failure while the callback reads the response goes to onFailure too.
                if(call.isCanceled()) {
                    callback.onFailure(call, new IOException("Canceled"));
                } else {
                    try {
                        callback.onResponse(call, response);
                    } catch (IOException e) {
                        callback.onFailure(call, e);
                    }
                }
                break;
            }
            default: {
                // Default branch: any type outside 0 to 27 passes the third value to onFailure.
                // That value must be an IOException, because the cast throws ClassCastException
                // for any other throwable before onFailure is called.
                p2.b_2 callbackHolder = (p2.b_2) this.first;
                Callback callback = (Callback) this.second;
                Throwable failure = (Throwable) this.third;
                callback.onFailure((Call) callbackHolder.c, (IOException) failure);
            }
        }

    }
}
