/*
 * Observable pair of a venue and an enabled flag, with a static shallow copy that returns null for
 * null input.
 */
package app.filter;

import androidx.databinding.BaseObservable;
import entity.Market;

public class FlagItem extends BaseObservable {
    private Market venue;
    private boolean enabled;

    public static FlagItem copy(FlagItem src) {
        if (src == null) {
            return null;
        }
        FlagItem dst = new FlagItem();
        dst.venue = src.venue;
        dst.enabled = src.enabled;
        return dst;
    }

    public Market getVenue() {
        return venue;
    }

    public boolean getEnabled() {
        return enabled;
    }

    /**
     * There is no change check here, so every call notifies, even when the flag already holds the
     * same value.
     */
    public void setEnabled(boolean param_enabled) {
        enabled = param_enabled;
        notifyPropertyChanged(262);
    }

    public void setVenue(Market param_venue) {
        if (venue != param_venue) {
            venue = param_venue;
            notifyPropertyChanged(125);
        }
    }
}
