package com.ixravel.subscription.subhome.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import backend.StandInBackend;
import harness.Host;

import com.ixravel.concepts.views.ConceptsActivity;
import com.lorenzo.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NutritionFactsTest {
    private StandInBackend backend;

    @Before
    public void serve() {
        backend = Host.serve();
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void nutritionFactsShowTheValuesAndCloseOnATapOutside() {
        FragmentActivity activity = Robolectric.buildActivity(ConceptsActivity.class).setup().get();
        // As the plan row's average-calories tap opens it: the four values as string arguments.
        NutritionFactsDialogFragment dialog = new NutritionFactsDialogFragment();
        Bundle args = new Bundle();
        args.putString("carbs", "120 g");
        args.putString("fats", "45 g");
        args.putString("protein", "90 g");
        args.putString("calories", "3200 kcal");
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), "nutrition");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("120 g", dialog.carbsValue.getText().toString());
        assertEquals("3200 kcal", dialog.caloriesValue.getText().toString());
        assertEquals("Total Protein", dialog.proteinLabel.getText().toString());
        assertEquals("Average daily nutrition facts", dialog.titleNutrition.getText().toString());
        assertTrue(dialog.getDialog().isShowing());

        dialog.requireView().findViewById(R.id.container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }
}
