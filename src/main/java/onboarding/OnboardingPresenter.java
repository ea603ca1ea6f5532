package onboarding;

/**
 * Presenter of the onboarding screens; it registers itself with its view.
 */
public final class OnboardingPresenter {
    public final OnboardingView view;

    public OnboardingPresenter(OnboardingView view) {
        this.view = view;
        view.setPresenter(this);
    }
}
