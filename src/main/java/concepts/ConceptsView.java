package concepts;

import mvp.BaseView;

/** The concept picker as its presenter drives it. */
public interface ConceptsView extends BaseView {
    void initServices();

    void openSplash();

    void showError(String message);

    void showSelection(int position, boolean show);

    void setPresenter(Object presenter);
}
