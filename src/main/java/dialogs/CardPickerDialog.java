package dialogs;

import savedcards.SavedCardsDialogFragment;

/** The checkout's saved-card picker under the name the payment screen gives it. */
public final class CardPickerDialog extends SavedCardsDialogFragment {
}
