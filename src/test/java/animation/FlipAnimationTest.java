/*
 * A Robolectric test with native graphics that checks three things in one run. It checks that a
 * FlipAnimation keeps its pivot fixed mid-flip, and that a OneShotLayoutListener on a RecyclerView
 * gets through two global-layout passes with its temporary file deleted in between. It also checks
 * that view bindings find their views in inflated layouts.
 */
package animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.TextView;

import androidx.navigation.a0;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.ui.binding.LanguageSelectorBinding;
import app.ui.binding.ServerItemBinding;
import app.ui.binding.ToolbarBinding;

import com.lorenzo.android.R;

import java.io.File;
import java.nio.file.Files;

import layout.OneShotLayoutListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FlipAnimationTest {
    @Test
    public void flipTurnsAboutTheCentreLayoutListenerRunsOnceAndBindingsFindTheirViews() throws Exception {
        // Robolectric's android.graphics.Camera is inert, so only the set-up and the frame pass are checked.
        FlipAnimation flip = new FlipAnimation(0f, 180f, 50f, 50f, true);
        // initialize must run before applyTransformation, and the camera is asserted to exist once
        // it has run.
        flip.initialize(100, 100, 100, 100);
        assertNotNull(flip.camera);
        Transformation frame = new Transformation();
        flip.applyTransformation(0.5f, frame);
        // At half time the matrix maps the pivot (50, 50) back onto itself; only x is checked,
        // within half a pixel.
        float[] centre = {50f, 50f};
        frame.getMatrix().mapPoints(centre);
        assertEquals(50f, centre[0], 0.5f);

        Context context = ApplicationProvider.getApplicationContext();
        // The app theme is set first so the themed layouts below can inflate.
        context.setTheme(R.style.AppTheme);
        RecyclerView list = new RecyclerView(context);
        File file = File.createTempFile("layout", ".txt");
        Files.writeString(file.toPath(), "x");
        list.getViewTreeObserver().addOnGlobalLayoutListener(new OneShotLayoutListener(list, new a0(file.getPath(), 18)));
        list.getViewTreeObserver().dispatchOnGlobalLayout();
        // The delete only succeeds if the file still existed after the first pass; the second
        // dispatch then runs with it gone.
        assertTrue(file.delete());
        list.getViewTreeObserver().dispatchOnGlobalLayout();

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, so each binding's root is the inflated view itself.
        ToolbarBinding toolbar = ToolbarBinding.bind(inflater.inflate(R.layout.layout_toolbar, null));
        assertEquals(R.id.back, toolbar.back.getId());
        assertNotNull(LanguageSelectorBinding.bind(inflater.inflate(R.layout.layout_language_selector, null)).arabic);
        View server = inflater.inflate(R.layout.item_server, null);
        // Built through the constructor with a null first argument rather than bind, to check that
        // it sets tvServer and the root.
        ServerItemBinding binding = new ServerItemBinding(null, server);
        assertTrue(binding.tvServer instanceof TextView);
        assertEquals(server, binding.getRoot());
    }
}
