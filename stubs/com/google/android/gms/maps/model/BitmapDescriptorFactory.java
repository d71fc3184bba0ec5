// Stand-in for Google Maps' BitmapDescriptorFactory: makes marker images from bitmaps, or the default pin.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
  private static final BitmapDescriptor DEFAULT_MARKER = new BitmapDescriptor(null);

  private BitmapDescriptorFactory() {
  }

  public static BitmapDescriptor fromBitmap(Bitmap image) {
    // Needs no map initialization, where Maps throws until initialized.
    return new BitmapDescriptor(image);
  }

  /** The map's default pin: a descriptor without a bitmap of its own. */
  public static BitmapDescriptor defaultMarker() {
    return DEFAULT_MARKER;
  }
}
