package coupons;

import com.ixravel.solosdk.api.models.objects.Campaign;

import java.util.ArrayList;

/** The campaigns on offer as digital coupons. */
public class DigitalCouponsPresenter implements DigitalCouponsContract {
    public final ArrayList<Campaign> campaigns = new ArrayList<>();
}
