package elvetro;

import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;

import java.util.List;

import mvp.BaseView;

/** The curbside (Elvetro) car screen: the customer's cars. */
public interface ElvetroView extends BaseView {
    void setCars(List<CustomerCar> cars);

    void addCar(CustomerCar car);

    void replaceCarAt(CustomerCar car, int index);

    void showError(String error);
}
