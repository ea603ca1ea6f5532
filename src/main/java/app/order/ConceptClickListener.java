/*
 * Passes a click on a concept row to the row's presenter, identifying the row by its position.
 */
package app.order;

import android.view.View;

import com.ixravel.concepts.views.ConceptViewHolder;

/** Click on a concept row (kind 10): the presenter selects that row. */
public final class ConceptClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ConceptClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 10) {
            ConceptViewHolder holder = (ConceptViewHolder) target;
            // The position is read at click time, so it follows any moves since binding. A row
            // that is no longer bound gives RecyclerView.NO_POSITION (-1).
            holder.presenter.selectConcept(holder.getBindingAdapterPosition());
        }
    }
}
