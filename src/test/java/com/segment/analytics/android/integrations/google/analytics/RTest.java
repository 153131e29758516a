/*
 * Checks the generated R class under Robolectric: each resource id maps back to its own name,
 * sample values load as their kinds, and LoadingImageView attributes parse from an attribute set.
 */
package com.segment.analytics.android.integrations.google.analytics;

import static org.junit.Assert.*;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void everyIdNamesItsResource() throws Exception {
    for (var type : R.class.getDeclaredClasses()) {
      // Styleable fields are attribute arrays and indexes into them, not resource ids, so reading
      // them as ids would fail.
      if (type == R.styleable.class) continue;
      for (var f : type.getFields()) {
        // For a string field this builds the package, ":string/" and the field name, the form
        // getResourceName returns.
        String name = app.getPackageName() + ":" + type.getSimpleName() + "/" + f.getName();
        assertEquals(name, app.getResources().getResourceName(f.getInt(null)));
      }
    }
  }

  @Test
  public void valuesLoadAsTheirKinds() {
    // The string takes a format argument, so the inserted name must appear in the result.
    assertTrue(app.getString(R.string.common_google_play_services_update_text, "MyApp").contains("MyApp"));
    assertEquals(12451000, app.getResources().getInteger(R.integer.google_play_services_version));
    assertNotNull(app.getDrawable(R.drawable.common_full_open_on_phone));
  }

  @Test
  public void loadingImageViewReadsItsAttributes() {
    var a = app.obtainStyledAttributes(Robolectric.buildAttributeSet().addAttribute(R.attr.circleCrop, "true")
        .addAttribute(R.attr.imageAspectRatioAdjust, "adjust_height").build(), R.styleable.LoadingImageView);
    assertTrue(a.getBoolean(R.styleable.LoadingImageView_circleCrop, false));
    // The enum name is resolved to its declared integer, here 2.
    assertEquals(2, a.getInt(R.styleable.LoadingImageView_imageAspectRatioAdjust, 0));
  }
}
