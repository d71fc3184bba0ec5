/*
 * Observable pair of a host and a venue. Each setter notifies its property id only when a
 * different reference is passed.
 */
package app.filter;

import androidx.databinding.BaseObservable;
import model.Host;
import entity.Market;

public class LinkedItem extends BaseObservable {
    private Host host;
    private Market venue;

    /**
     * Assigns both references directly, so the copy starts with no listeners and no notification
     * fires. Null input returns null.
     */
    public static LinkedItem copy(LinkedItem src) {
        if (src == null) {
            return null;
        }
        LinkedItem dst = new LinkedItem();
        dst.host = src.host;
        dst.venue = src.venue;
        return dst;
    }

    public Market getVenue() {
        return venue;
    }

    public Host getHost() {
        return host;
    }

    public void setVenue(Market param_venue) {
        if (venue != param_venue) {
            venue = param_venue;
            notifyPropertyChanged(125);
        }
    }

    public void setHost(Host param_host) {
        if (host != param_host) {
            host = param_host;
            notifyPropertyChanged(268);
        }
    }
}
