package callbacks;

import subhome.SubHomeListener;

/**
 * R8-merged callback class; kind 0: the subscription home's plan rows report the chosen plan to the
 * screen (target) that lists them.
 */
public final class MapCallbackWrapper implements SubHomeListener {
    public final Object target;
    public final int kind;

    public MapCallbackWrapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onPlanSelected(Integer position) {
        if (kind == 0) {
            ((SubHomeListener) target).onPlanSelected(position);
        }
    }
}
