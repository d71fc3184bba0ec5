/*
 * Observable filter model with a title, one due date and a venue, laid out the same way as
 * TaskSlot. Setters notify only when the value changes.
 */
package app.filter;

import androidx.databinding.BaseObservable;
import entity.Market;
import util.ObjectUtils;

import java.util.Calendar;

public class ResourceSlot extends BaseObservable {
    private String title;
    private Calendar dueDate;
    private Market venue;

    /**
     * Copies the three references without using the setters. Null input returns null, and the
     * due-date Calendar is shared with the source.
     */
    public static ResourceSlot copy(ResourceSlot src) {
        if (src == null) {
            return null;
        }
        ResourceSlot dst = new ResourceSlot();
        dst.title = src.title;
        dst.dueDate = src.dueDate;
        dst.venue = src.venue;
        return dst;
    }

    public String getTitle() {
        return title;
    }

    public Calendar getDueDate() {
        return dueDate;
    }

    public Market getVenue() {
        return venue;
    }

    public void setTitle(String param_title) {
        if (!ObjectUtils.isEqual(title, param_title)) {
            title = param_title;
            notifyPropertyChanged(7);
        }
    }

    public void setDueDate(Calendar param_dueDate) {
        // The check is by reference, so mutating the stored Calendar and passing it back fires
        // nothing.
        if (dueDate != param_dueDate) {
            dueDate = param_dueDate;
            notifyPropertyChanged(26);
        }
    }

    public void setVenue(Market param_venue) {
        if (venue != param_venue) {
            venue = param_venue;
            notifyPropertyChanged(125);
        }
    }
}
