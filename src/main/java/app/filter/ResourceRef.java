/*
 * Observable wrapper around a single venue. Its setter notifies id 125 only when a different
 * reference is given, and the static copy returns null for null and otherwise shares the venue.
 */
package app.filter;

import androidx.databinding.BaseObservable;
import entity.Market;

public class ResourceRef extends BaseObservable {
    private Market venue;

    public static ResourceRef copy(ResourceRef src) {
        if (src == null) {
            return null;
        }
        ResourceRef dst = new ResourceRef();
        dst.venue = src.venue;
        return dst;
    }

    public Market getVenue() {
        return venue;
    }

    public void setVenue(Market param_venue) {
        if (venue != param_venue) {
            venue = param_venue;
            notifyPropertyChanged(125);
        }
    }
}
