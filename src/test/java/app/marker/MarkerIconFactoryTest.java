/*
 * Checks the marker bitmaps MarkerIconFactory builds through what legacy graphics record. A
 * wrapped context hands out an ic_point_marker drawable that saves its tint into the tint field,
 * TextCanvas collects every string drawn, and the bitmap's shadow description lists the drawables
 * drawn onto it. timeline reads all three after each factory call.
 */
package app.marker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.dalveno.seliconPlus.labaid.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyCanvas;

/**
 * Robolectric's default (legacy) graphics put neither tint nor text into pixels, and its native
 * graphics have no Linux Arm build. So these read what legacy graphics show: the tint given to the
 * base drawable, the drawables drawn onto the bitmap (its description) and the text drawn.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MarkerIconFactoryTest.TextCanvas.class)
public class MarkerIconFactoryTest {

  /** Keeps the text drawn on any canvas. */
  @Implements(Canvas.class)
  public static class TextCanvas extends ShadowLegacyCanvas {
    /**
     * The list is static, so every canvas and test shares it, and the timeline test clears it
     * before drawing.
     */
    static final List<String> texts = new ArrayList<>();

    @Implementation
    @Override
    protected void drawText(String text, float x, float y, Paint paint) {
      texts.add(text);
    }
  }

  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * It is set by the wrapped drawable and keeps the last tint until the next one.
   */
  private int tint;

  /** The app's context, but the base marker drawable keeps the tint it is given. */
  private final Context context = new ContextWrapper(app) {
    // A separate Resources on the app's assets, metrics and configuration lets getDrawable be
    // overridden while it loads the same files.
    private final Resources res = new Resources(app.getAssets(),
        app.getResources().getDisplayMetrics(), app.getResources().getConfiguration()) {
      @Override
      public Drawable getDrawable(int id, Theme theme) {
        Drawable drawable = super.getDrawable(id, theme);
        if (id != R.drawable.ic_point_marker) {
          return drawable;
        }
        // The marker's bitmap is wrapped again so that setTintList can be seen; a marker not
        // loaded as a BitmapDrawable would fail the cast.
        return new BitmapDrawable(this, ((BitmapDrawable) drawable).getBitmap()) {
          @Override
          public void setTintList(ColorStateList list) {
            tint = list.getDefaultColor();
            super.setTintList(list);
          }
        };
      }
    };

    @Override
    public Resources getResources() {
      return res;
    }
  };

  /**
   * Builds a timeline marker, checks its 80-pixel width and that the base drawable got the given
   * colour, and returns the bitmap's description.
   */
  private String timeline(int index, boolean start, boolean end, boolean stoppage, int color) {
    Bitmap bitmap =
        MarkerIconFactory.createTimelineMarker(context, index, start, end, stoppage).getBitmap();
    assertEquals(80, bitmap.getWidth());
    assertEquals(app.getColor(color), tint);
    return Shadows.shadowOf(bitmap).getDescription();
  }

  @Test
  public void timelineMarkersTakeTheirColourAndIcon() {
    TextCanvas.texts.clear();
    String start = timeline(1, true, false, false, R.color.colorStartLocation);
    // A start marker draws the home icon over the point marker.
    assertTrue(start.endsWith("ic_point_marker\nBitmap for resource:"
        + app.getPackageName() + ":drawable/ic_map_home"));
    assertTrue(timeline(9, false, true, false, R.color.colorEndLocation).endsWith("ic_map_end"));
    // With all three flags set, start wins, giving the same icons and the start colour.
    assertEquals(start, timeline(1, true, true, true, R.color.colorStartLocation));
    // Start and end markers draw no number.
    assertTrue(TextCanvas.texts.isEmpty());
    // A stoppage marker draws its index, and a plain one draws its index with nothing over the
    // point marker.
    timeline(4, false, false, true, R.color.colorLocationTimelineStoppage);
    assertTrue(timeline(12, false, false, false, R.color.colorLocationMarkers)
        .endsWith("ic_point_marker"));
    assertEquals(List.of("4", "12"), TextCanvas.texts);
  }

  @Test
  public void singlePointMarkerIsTintedWithTheLocationIconOnTop() {
    Bitmap bitmap = MarkerIconFactory.singlePointMarker(context).getBitmap();

    assertEquals(app.getColor(R.color.colorLocationForSinglePoint), tint);
    assertEquals(80, bitmap.getHeight());
    assertTrue(Shadows.shadowOf(bitmap).getDescription().endsWith(
        "ic_point_marker\nBitmap for resource:" + app.getPackageName()
            + ":drawable/ic_map_single_location"));
  }
}
