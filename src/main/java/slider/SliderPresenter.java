/*
 * Fetches the slider list from a CMS client, then the slides of the first slider listed. The
 * result is posted to the main thread, where the slides field and the view are updated together. A
 * failed request and an empty slider list both show an empty list. openSlide sends a slide's link
 * to the menu screen, but only when the view is a MenuView.
 */
package slider;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.ixravel.solosdk.api.models.objects.Slide;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import api.ResponseCallback;
import app.api.ApiClient;
import menu.MenuPresenterImpl;
import menu.MenuView;

/**
 * Loads the slides of the app's first CMS slider and follows a tapped slide's link.
 */
public class SliderPresenter {
    public final SliderView view;
    public final ArrayList<Slide> slides = new ArrayList<>();
    /**
     * Whatever thread the callbacks run on, posting here keeps the slides field and the view
     * updated on the main thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public SliderPresenter(SliderView view) {
        this.view = view;
    }

    public void loadSlides() {
        // The same client makes both requests.
        final ApiClient cms = new ApiClient(1);
        cms.fetchSliders(new Failure() {
            @Override
            public void onSuccess(Object response) {
                JSONArray sliders = ((JSONObject) response).optJSONArray("data");
                // Null or empty: the view is told there are no slides, and the second request is
                // skipped.
                if (sliders == null || sliders.length() == 0) {
                    show(new ArrayList<>());
                    return;
                }
                cms.fetchSliderSlides(sliders.optJSONObject(0).optString("id"), new Failure() {
                    @Override
                    public void onSuccess(Object response) {
                        show(MenuPresenterImpl.parseList(response, Slide.class));
                    }
                });
            }
        });
    }

    /**
     * The field is replaced before the view is told, so both hold the same slides.
     */
    private void show(ArrayList<Slide> loaded) {
        main.post(() -> {
            slides.clear();
            slides.addAll(loaded);
            view.showSlides(loaded);
        });
    }

    /** Opens what the slide links to: a menu item ("item:ID"), a category ("category:ID") or a web page. */
    public void openSlide(Slide slide) {
        // A null slide or link becomes "", which matches no prefix, so nothing opens.
        String link = slide == null || slide.getLink() == null ? "" : slide.getLink();
        if (!(view instanceof MenuView)) {
            return;
        }
        MenuView menuView = (MenuView) view;
        if (link.startsWith("item:")) {
            // For "item:42", substring(5) skips "item:" and gives "42"; for "category:7",
            // substring(9) gives "7".
            menuView.showMenuItemById(link.substring(5));
        } else if (link.startsWith("category:")) {
            menuView.selectMenuCategory(link.substring(9));
        } else if (link.startsWith("http")) {
            menuView.openUri(Uri.parse(link));
        }
    }

    /**
     * Gives both requests the same onError, leaving onSuccess to each. An error shows an empty
     * list but leaves the slides field as it was.
     */
    private abstract class Failure implements ResponseCallback {
        @Override
        public void onError(Object error) {
            main.post(() -> view.showSlides(new ArrayList<>()));
        }
    }
}
