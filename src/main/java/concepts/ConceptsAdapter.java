/*
 * Shows the presenter's concepts list directly, so the row count and contents follow that list.
 * After changing the list or selectedPosition, the affected rows must be notified so they redraw.
 */
package concepts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.concepts.views.ConceptViewHolder;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.lorenzo.android.R;

/** The concept rows; the one at selectedPosition is drawn selected. */
public final class ConceptsAdapter extends RecyclerView.Adapter<ConceptViewHolder> {
    public final Context context;
    public final ConceptsPresenter presenter;
    /**
     * -1 matches no row, so nothing is drawn selected until a position is set.
     */
    public int selectedPosition = -1;

    public ConceptsAdapter(Context context, ConceptsPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public ConceptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConceptViewHolder(context, presenter,
                LayoutInflater.from(context).inflate(R.layout.item_concept, parent, false));
    }

    @Override
    public void onBindViewHolder(ConceptViewHolder holder, int position) {
        // The cast is needed because presenter.concepts is a raw ArrayList; a non-Concept entry
        // throws here.
        holder.bindConcept((Concept) presenter.concepts.get(position), position == selectedPosition);
    }

    @Override
    public int getItemCount() {
        return presenter.concepts.size();
    }
}
