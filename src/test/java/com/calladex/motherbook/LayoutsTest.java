/*
 * Inflates every XML file in the layout source folder, themed with AppTheme, into a fresh
 * FrameLayout. It collects each failure instead of stopping at the first, so one run reports all
 * the broken layouts together.
 */
package com.calladex.motherbook;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every layout of the app (src/main/res/layout) inflates, with the app's theme and its custom views. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failed = new ArrayList<>();
        int count = 0;
        // The path is relative to the working directory, so the test has to run from the module
        // root; otherwise list() returns null and the loop throws.
        for (String file : new File("src/main/res/layout").list()) {
            String name = file.replace(".xml", "");
            try {
                // Attaching to a parent lets layout params resolve, and a layout whose root is a
                // merge tag inflates only with a root and attach set to true.
                inflater.inflate(context.getResources().getIdentifier(name, "layout", context.getPackageName()),
                        new FrameLayout(context), true);
                count++;
            } catch (RuntimeException e) {
                failed.add(name + ": " + e);
            }
        }
        assertTrue(String.join("\n", failed), failed.isEmpty());
        // Keeps a nearly empty folder from passing: more than 200 layouts must have inflated.
        assertTrue(count > 200);
    }
}
