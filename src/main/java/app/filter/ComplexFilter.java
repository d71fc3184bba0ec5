/*
 * Bundles a keyword, record number, region, owner, line-item list and two Boolean flags into one
 * observable, Serializable filter model. Setters skip both the write and the notification when the
 * value is unchanged. Strings and Longs are compared through ObjectUtils helpers; every other
 * field is compared by reference. The static copy moves all seven fields across by reference.
 */
package app.filter;

import androidx.databinding.BaseObservable;

import model.LineItem;
import entity.Market;

import java.io.Serializable;
import java.util.List;

import owner.Owner;

import util.ObjectUtils;

public class ComplexFilter extends BaseObservable implements Serializable {
    private Owner owner;
    private String keyword;
    private Boolean active;
    private Long recordNumber;
    private Market region;
    private Boolean visible;
	private List<LineItem> items;

    /**
     * The copy shares the source's items list, so adding to or removing from that list through
     * either filter changes both. A null source returns null, and no notifications fire because
     * fields are assigned directly.
     */
    public static ComplexFilter copy(ComplexFilter source) {
        if(source == null) return null;
        ComplexFilter destination = new ComplexFilter();
        destination.keyword = source.keyword;
        destination.recordNumber = source.recordNumber;
        destination.region = source.region;
        destination.visible = source.visible;
        destination.owner = source.owner;
		destination.items = source.items;
        destination.active = source.active;
        return destination;
    }

    public String getKeyword() {
        return keyword;
    }


    public Boolean getActive() {
        return active;
    }

    public Long getRecordNumber() {
        return recordNumber;
    }

    public Owner getOwner() {
        return owner;
    }

    public Market getRegion() {
        return region;
    }

	public List<LineItem> getItems() {
		return items;
	}

	public Boolean getVisible() {
        return visible;
    }

    public void setKeyword(String keyword) {
        // The comparison is delegated to ObjectUtils.isSameString, and the value is stored and id
        // 7 fired only when that helper reports a difference. Id 7 is the same id the other
        // filters in this package fire from their keyword setters.
        if(!ObjectUtils.isSameString(this.keyword, keyword)){
            this.keyword = keyword;
            notifyPropertyChanged(7);
        }
    }

    public void setActive(Boolean active) {
        // Compares the Boolean objects by reference rather than by their boolean value. A null
        // argument is allowed and counts as a change whenever the stored value is non-null.
        if(this.active != active) {
            this.active = active;
            notifyPropertyChanged(101);
        }
    }

    public void setRecordNumber(Long recordNumber) {
        // Uses ObjectUtils.isSameLong instead of !=, so the stored Long is compared through that
        // helper rather than by boxed identity.
        if(!ObjectUtils.isSameLong(this.recordNumber, recordNumber)){
            this.recordNumber = recordNumber;
            notifyPropertyChanged(31);
        }
    }

    public void setOwner(Owner owner) {
        if(this.owner != owner){
            this.owner = owner;
            notifyPropertyChanged(83);
        }
    }

    public void setRegion(Market region) {
        if(this.region != region){
            this.region = region;
            notifyPropertyChanged(125);
        }
    }

	public void setItems(List<LineItem> items) {
		// Only a different list instance triggers the update. Adding to or removing from the
		// current list in place fires no notification, so callers must pass a new list for
		// observers to refresh.
		if (this.items != items) {
			this.items = items;
			notifyPropertyChanged(239);
		}
	}

	public void setVisible(Boolean visible) {
        if(this.visible != visible){
            this.visible = visible;
            notifyPropertyChanged(250);
        }
    }
}
