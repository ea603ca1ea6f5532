package app.account.callbacks;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import java.util.List;

/**
 * Subclassing keeps the List<CustomerCard> type at runtime, so Gson can build typed card elements.
 */
class CustomerCardListToken extends TypeToken<List<CustomerCard>> {
}
