/*
 * Robolectric tests, run against SDK 35, check the app's generated resource ids. Every drawable
 * and raw field is read by reflection, must resolve back to its own name, and must then load:
 * drawables as non-null, raw files as non-empty streams. The manifest's icon and banner, and the
 * translucency of the transparent theme, are also checked.
 */
package com.brasatia.supermarketpharmacysimulator;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.res.Resources;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    /**
     * Reads the static field's id and asserts it maps to "package:type/fieldName", so a mismatched
     * id fails before anything is loaded.
     */
    private int idNamed(Field field, String type) throws Exception {
        int id = field.getInt(null);
        assertEquals(app.getPackageName() + ":" + type + "/" + field.getName(), res.getResourceName(id));
        return id;
    }

    @Test
    public void drawablesLoadAndGiveTheAppItsIconAndBanner() throws Exception {
        for (Field field : R.drawable.class.getFields()) {
            assertNotNull(res.getDrawable(idNamed(field, "drawable"), null));
        }
        assertEquals(R.drawable.icon, app.getApplicationInfo().icon);
        assertEquals(R.drawable.banner, app.getApplicationInfo().banner);
    }

    @Test
    public void rawResourcesOpen() throws Exception {
        for (Field field : R.raw.class.getFields()) {
            try (InputStream in = res.openRawResource(idNamed(field, "raw"))) {
                // An empty raw file returns zero bytes and fails.
                assertTrue(in.readAllBytes().length > 0);
            }
        }
    }

    @Test
    public void themeTransparentIsTranslucent() {
        Resources.Theme theme = res.newTheme();
        theme.applyStyle(R.style.Theme_transparent, true);
        // The false default means a theme lacking the attribute fails.
        assertTrue(theme.obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent}).getBoolean(0, false));
    }
}
