/*
 * Inflates every generated binding class through reflection and collects each failure instead of
 * stopping at the first, so one run reports all broken layouts. The class names come from the
 * source file names in the databinding directory, a path relative to the working directory.
 */
package net.raldarel.recruit.databinding;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Every layout of the app inflates and binds: each generated binding finds the views of its layout. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failed = new ArrayList<>();
        // listFiles returns null when the relative path does not exist, which makes the loop below
        // throw a NullPointerException.
        File[] sources = new File("src/main/java/net/raldarel/recruit/databinding").listFiles();
        for (File source : sources) {
            String name = source.getName().replace(".java", "");
            // Class.forName is outside the try, so a source file with no matching class fails the
            // whole test at once instead of being recorded.
            Class<?> binding = Class.forName("net.raldarel.recruit.databinding." + name);
            try {
                try {
                    // The three-argument inflate is tried first; bindings without it fall back to
                    // the two-argument form, which takes a parent but no attach flag.
                    Method inflate = binding.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class, boolean.class);
                    inflate.invoke(null, inflater, new FrameLayout(activity), false);
                } catch (NoSuchMethodException merge) {
                    Method inflate = binding.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class);
                    inflate.invoke(null, inflater, new FrameLayout(activity));
                }
            } catch (Exception e) {
                // Method.invoke wraps the layout's own exception in an InvocationTargetException,
                // so its cause is recorded; exceptions without a cause are recorded as they are.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failed.add(name + ": " + cause);
            }
        }
        // The message lists one failed binding per line and is only shown when the list is
        // non-empty.
        assertEquals(String.join("\n", failed), 0, failed.size());
    }
}
