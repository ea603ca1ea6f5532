package app.loyalty.qr;

import com.ixravel.solosdk.api.models.objects.ModifierItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import modifiers.SelectedModifierAdapter;

/**
 * A screen's callback for a tapped item; kind 1: a one-choice modifier group takes the tapped modifier.
 */
public final class ClickCallback implements Function1<Object, Unit> {
    public final Object target;
    public final int kind;

    public ClickCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object item) {
        if (kind == 1) {
            ((SelectedModifierAdapter) target).select((ModifierItem) item, 1);
        }
        return Unit.INSTANCE;
    }
}
