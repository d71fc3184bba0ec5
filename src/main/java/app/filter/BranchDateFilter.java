/*
 * Holds a from/to date range, a region and a branch as an observable data-binding model. Each
 * setter stores a new value and then fires notifyPropertyChanged with a fixed numeric id so that
 * bound views refresh. The static copy builds a separate instance that holds the same references.
 */
package app.filter;

import androidx.databinding.BaseObservable;

import model.Branch;
import entity.Market;

import java.util.Calendar;

public class BranchDateFilter extends BaseObservable {
    private Calendar toDate;
    private Calendar fromDate;
    private Market region;
    private Branch branch;

    /**
     * Copies references, not values, so both filters share the same Calendar, region and branch
     * objects. Writing the fields directly fires no change notification. A null source yields
     * null.
     */
    public static BranchDateFilter copy(BranchDateFilter source) {
        if(source == null) return null;
        BranchDateFilter destination = new BranchDateFilter();
        destination.toDate = source.toDate;
        destination.fromDate = source.fromDate;
        destination.region = source.region;
        destination.branch = source.branch;
        return destination;
    }

    public Calendar getFromDate() {
        return fromDate;
    }

    public Market getRegion() {
        return region;
    }

    public Calendar getToDate() {
        return toDate;
    }

    public void setFromDate(Calendar fromDate) {
        // The check is by reference: an equal but distinct Calendar still counts as a change and
        // notifies. Mutating the stored Calendar in place notifies nothing.
        if(this.fromDate != fromDate) {
            this.fromDate = fromDate;
            notifyPropertyChanged(70);
        }
    }


    public void setRegion(Market region) {
        if(this.region != region){
            this.region = region;
            notifyPropertyChanged(125);
        }
    }

    public void setToDate(Calendar toDate) {
        if(this.toDate != toDate){
            this.toDate = toDate;
            notifyPropertyChanged(235);
        }
    }
}
