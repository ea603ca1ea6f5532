package onboarding;

import com.lorenzo.android.R;

/**
 * The brands the app is built for, with the two images of the first onboarding slide.
 */
public enum Brand {
    Burgerizzr(R.drawable.onboarding_1, R.drawable.onboarding_2),
    Lorenzo(R.drawable.img_onboarding_dynamic_header, R.drawable.img_onboarding_dynamic_content);

    public final int firstImage;
    public final int secondImage;

    Brand(int firstImage, int secondImage) {
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }
}
