package concepts;

import com.ixravel.solosdk.api.models.objects.Concept;

import java.util.ArrayList;

import preferences.AppPreferences;

/** Keeps the concepts on offer; a pick enables saving, and saving switches the app to that concept's key. */
public final class ConceptsPresenter {
    public final ConceptsView view;
    public final ArrayList concepts = new ArrayList();

    public ConceptsPresenter(ConceptsView view) {
        this.view = view;
        view.setPresenter(this);
    }

    public void selectConcept(int position) {
        view.showSelection(position, true);
    }

    public void saveConcept(int position) {
        if (position < 0 || position >= concepts.size()) {
            view.showError(AppPreferences.getInstance().getTranslation("select_franchise", "Select a franchise"));
            return;
        }
        AppPreferences.getInstance().setKey(((Concept) concepts.get(position)).getKey());
        view.initServices();
        view.openSplash();
    }
}
