/*
 * Filter model combining a free-text search, a market level, a division, a date range and a region
 * for data binding. Setters notify observers with a fixed id, and only after the guard finds a
 * different value: ObjectUtils.isSameString for the text, reference inequality for everything
 * else. The static copy transfers all six fields by reference into a new instance.
 */
package app.filter;

import androidx.databinding.BaseObservable;

import com.dalveno.generic.dto.MarketLevelDTO;

import model.Division;
import entity.Market;

import util.ObjectUtils;

import java.util.Calendar;

public class MarketLevelFilter extends BaseObservable {

	private String searchText;
	private MarketLevelDTO marketLevel;
	private Division division;
	private Calendar fromDate;
	private Calendar toDate;
	private Market region;

	/**
	 * Returns null for a null source. Otherwise every field, including the market level and
	 * division objects, is shared with the source rather than duplicated, and no property-change
	 * event is raised.
	 */
	public static MarketLevelFilter copy(MarketLevelFilter source) {
		if (source == null) {
			return null;
		}
		MarketLevelFilter marketLevelFilter = new MarketLevelFilter();
		marketLevelFilter.searchText = source.searchText;
		marketLevelFilter.toDate = source.toDate;
		marketLevelFilter.fromDate = source.fromDate;
		marketLevelFilter.region = source.region;
		marketLevelFilter.marketLevel = source.marketLevel;
		marketLevelFilter.division = source.division;
		return marketLevelFilter;
	}

	public String getSearchText() {
		return searchText;
	}

	public Calendar getFromDate() {
		return fromDate;
	}

	public Market getRegion() {
		return region;
	}

	public MarketLevelDTO getMarketLevel() {
		return marketLevel;
	}

	public Division getDivision() {
		return division;
	}

	public Calendar getToDate() {
		return toDate;
	}

	public void setSearchText(String searchText) {
		// Fires id 7, the id used by the other filters here for their keyword setters, so a
		// listener keyed on that id handles search text and keyword alike.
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

	public void setMarketLevel(MarketLevelDTO marketLevel) {
		// Compares the MarketLevelDTO by reference, so a freshly built DTO with identical contents
		// is still treated as a change and notifies id 127.
		if (this.marketLevel != marketLevel) {
			this.marketLevel = marketLevel;
			notifyPropertyChanged(127);
		}
	}

	public void setDivision(Division division) {
		if (this.division != division) {
			this.division = division;
			notifyPropertyChanged(149);
		}
	}

	public void setToDate(Calendar toDate) {
		if (this.toDate != toDate) {
			this.toDate = toDate;
			notifyPropertyChanged(235);
		}
	}

}
