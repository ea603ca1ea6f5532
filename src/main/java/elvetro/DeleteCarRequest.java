package elvetro;

import com.ixravel.elvetro.ElvetroFragment;
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;

/** The car a delete dialog asks about: the screen, the car and its row (kind). */
public final class DeleteCarRequest {
    public final ElvetroFragment fragment;
    public final CustomerCar car;
    public final int kind;

    public DeleteCarRequest(ElvetroFragment fragment, CustomerCar car, int kind) {
        this.fragment = fragment;
        this.car = car;
        this.kind = kind;
    }
}
