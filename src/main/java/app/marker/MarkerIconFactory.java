/*
 * Builds Google Maps marker icons by drawing Android drawables onto ARGB_8888 bitmaps and wrapping
 * them with BitmapDescriptorFactory.fromBitmap. The single-point and timeline markers share one
 * recipe: tint a base pin drawable, draw it into an 80×80 canvas, then stamp either an overlay
 * icon or a number on top. The marker colour comes from a start → end → stoppage precedence. If
 * the base pin resource cannot be loaded, both builders fall back to the default map marker
 * instead of failing.
 */
package app.marker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.dalveno.seliconPlus.labaid.R;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

/* factory to generate markers for point and timeline rendering */
public class MarkerIconFactory {

	/**
	 * Renders the drawable at its intrinsic size and returns null when the resource cannot be
	 * loaded. The drawable must report a positive intrinsic width and height, since
	 * Bitmap.createBitmap throws IllegalArgumentException for sizes of zero or less.
	 */
	public static BitmapDescriptor fromDrawableResource(Context context, int resourceId) {
		Drawable drawable = ContextCompat.getDrawable(context, resourceId);
		if (drawable == null) {
			return null;
		}
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.draw(canvas);
		return BitmapDescriptorFactory.fromBitmap(bitmap);
	}

	public static BitmapDescriptor singlePointMarker(Context context) {
		// Fixed 80-pixel square. drawOverlayIcon's 20–60 bounds are laid out for this size to
		// centre a 40-pixel icon.
		int size = 80;
		Drawable markerDrawable = ContextCompat.getDrawable(context, R.drawable.ic_point_marker);
		if (markerDrawable == null) {
			return BitmapDescriptorFactory.defaultMarker();
		}
		// Tints the base pin before it is drawn, so the overlay icon drawn afterwards keeps its
		// own colours.
		markerDrawable.setTint(ContextCompat.getColor(context, R.color.colorLocationForSinglePoint));
		markerDrawable.setBounds(0, 0, size, size);
		Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		markerDrawable.draw(canvas);
		drawOverlayIcon(context, R.drawable.ic_map_single_location, canvas);
		return BitmapDescriptorFactory.fromBitmap(bitmap);
	}

	public static BitmapDescriptor createTimelineMarker(Context context, int index, boolean isStart, boolean isEnd,
			boolean isStoppage) {
		int size = 80;
		Drawable markerDrawable = ContextCompat.getDrawable(context, R.drawable.ic_point_marker);
		if (markerDrawable == null) {
			return BitmapDescriptorFactory.defaultMarker();
		}
		// If isStart and isEnd are both true, start wins here and in the overlay choice below, so
		// the marker gets the start colour and the home icon.
		markerDrawable.setTint(resolveMarkerColor(context, isStart, isEnd, isStoppage));
		markerDrawable.setBounds(0, 0, size, size);
		Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		markerDrawable.draw(canvas);
		// Start and end markers show an icon instead of a number; only intermediate points display
		// the index.
		if (isStart || isEnd) {
			int routeIcon = isStart ? R.drawable.ic_map_home : R.drawable.ic_map_end;
			drawOverlayIcon(context, routeIcon, canvas);
		} else {
			drawCenteredNumber(canvas, index, bitmap.getWidth(), bitmap.getHeight());
		}
		return BitmapDescriptorFactory.fromBitmap(bitmap);
	}

	private static void drawOverlayIcon(Context context, int iconResourceId, Canvas canvas) {
		Drawable iconDrawable = ContextCompat.getDrawable(context, iconResourceId);
		if (iconDrawable == null) {
			return;
		}
		// Bounds 20–60 give a 40-pixel square inset 20 pixels from every edge of the 80-pixel
		// marker, which centres it.
		iconDrawable.setBounds(20, 20, 60, 60);
		iconDrawable.draw(canvas);
	}

	private static void drawCenteredNumber(Canvas canvas, int number, int width, int height) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.WHITE);
		paint.setTextSize(25f);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		paint.setShadowLayer(2f, 0f, 0f, Color.BLACK);
		// With the 80-pixel marker the number is centred at x = 40 and its baseline sits at y = 40
		// + 8 = 48. The 8-pixel drop roughly centres the 25-pixel digits vertically, since text
		// draws upward from the baseline. The black shadow keeps the white digits readable on
		// light tints.
		canvas.drawText(String.valueOf(number), width / 2f, (height / 2f) + 8f, paint);
	}

	/**
	 * Starts from the general marker colour and overrides it in priority order: start, then end,
	 * then stoppage. For example, isEnd = true with isStoppage = true yields the end colour.
	 */
	private static int resolveMarkerColor(Context context, boolean isStart, boolean isEnd, boolean isStoppage) {
		int colorResourceId = R.color.colorLocationMarkers;
		if (isStart) {
			colorResourceId = R.color.colorStartLocation;
		} else if (isEnd) {
			colorResourceId = R.color.colorEndLocation;
		} else if (isStoppage) {
			colorResourceId = R.color.colorLocationTimelineStoppage;
		}
		return ContextCompat.getColor(context, colorResourceId);
	}
}
