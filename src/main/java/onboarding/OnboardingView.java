/*
 * The onboarding screen; OnboardingPresenter's constructor registers itself through setPresenter.
 */
package onboarding;

import mvp.BaseView;

public interface OnboardingView extends BaseView {
    void setPresenter(OnboardingPresenter presenter);
}
