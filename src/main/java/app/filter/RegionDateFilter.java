/*
 * Bindable filter with search text, a date range, a region and a territory. Each setter skips both
 * the write and the notification when the value is unchanged, comparing the text with
 * ObjectUtils.isSameString and the other fields by reference. This class has no copy method, so
 * callers share the one instance.
 */
package app.filter;

import androidx.databinding.BaseObservable;

import model.Host;
import entity.Market;

import util.ObjectUtils;

import java.util.Calendar;

public class RegionDateFilter extends BaseObservable {

	private String searchText;
	private Calendar fromDate;
	private Calendar toDate;
	private Market region;
	private Host territory;

	public String getSearchText() {
		return searchText;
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

	public Host getTerritory() {
		return territory;
	}

	public void setSearchText(String searchText) {
		// Fires id 7, which the other filters here also use for their text or keyword fields.
		if (!ObjectUtils.isSameString(this.searchText, searchText)) {
			this.searchText = searchText;
			notifyPropertyChanged(7);
		}
	}

	public void setFromDate(Calendar fromDate) {
		if (this.fromDate != fromDate) {
			this.fromDate = fromDate;
			notifyPropertyChanged(70);
		}
	}

	public void setRegion(Market region) {
		if (this.region != region) {
			this.region = region;
			notifyPropertyChanged(125);
		}
	}

	public void setToDate(Calendar toDate) {
		if (this.toDate != toDate) {
			this.toDate = toDate;
			notifyPropertyChanged(235);
		}
	}

	public void setTerritory(Host territory) {
		// Reference comparison: a distinct Host object representing the same territory still
		// triggers id 268.
		if (this.territory != territory) {
			this.territory = territory;
			notifyPropertyChanged(268);
		}
	}
}
