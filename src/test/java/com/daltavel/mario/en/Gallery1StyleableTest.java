/*
 * Checks, under Robolectric with no manifest, that the Gallery1 styleable resolves the
 * galleryItemBackground attribute against the platform Theme. The theme is applied first, then the
 * styled attributes are read, and the resolved resource id must be nonzero and named
 * gallery_item_background.
 */
package com.daltavel.mario.en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.content.res.TypedArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 33, manifest = Config.NONE)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class Gallery1StyleableTest {

    @Test
    public void readsTheThemesGalleryItemBackground() {
        Context context = RuntimeEnvironment.getApplication();
        // The theme has to be set before obtainStyledAttributes, because attribute values are
        // resolved against the context's current theme.
        context.setTheme(android.R.style.Theme);

        TypedArray a = context.obtainStyledAttributes(R.styleable.Gallery1);
        // The fallback 0 marks an attribute the theme leaves unresolved, which the nonzero
        // assertion below then reports.
        int background = a.getResourceId(R.styleable.Gallery1_android_galleryItemBackground, 0);
        // Recycling before the asserts is fine because the id has already been copied into an int.
        a.recycle();

        assertNotEquals(0, background);
        assertEquals("gallery_item_background", context.getResources().getResourceEntryName(background));
    }
}
