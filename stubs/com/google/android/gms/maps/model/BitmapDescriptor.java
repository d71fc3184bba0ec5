// Stand-in for Google Maps' BitmapDescriptor: the image of a marker, kept as the bitmap it was made from.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
  private final Bitmap bitmap;

  BitmapDescriptor(Bitmap bitmap) {
    this.bitmap = bitmap;
  }

  /** The marker's bitmap, or null for the map's default pin. */
  public Bitmap getBitmap() {
    return bitmap;
  }
}
