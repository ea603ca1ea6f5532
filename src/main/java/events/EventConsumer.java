package events;

import com.ixravel.account.AccountState;
import com.ixravel.account.views.AccountActivity;

import java.util.function.Consumer;

/**
 * A screen's handler of bus events; kind 25: the account screen reloads its data.
 */
public final class EventConsumer implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public EventConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object event) {
        if (kind == 25) {
            ((AccountState) ((AccountActivity) target).presenter).loadData();
        }
    }
}
