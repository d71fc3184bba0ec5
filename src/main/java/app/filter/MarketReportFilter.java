/*
 * Observable, Serializable report filter with a date range, a region, a market level and a
 * territory. The constructor pre-fills the range, and the static copy overwrites those defaults
 * with the source's references. Unlike the other filters in this package, every setter stores its
 * value and notifies without checking whether it changed.
 */
package app.filter;

import androidx.databinding.BaseObservable;

import com.dalveno.generic.dto.MarketLevelDTO;

import model.Host;

import java.io.Serializable;
import java.util.Calendar;

public class MarketReportFilter extends BaseObservable implements Serializable {

	// defaults to the period from the first day of the current month until now
	public MarketReportFilter() {
		fromDate = Calendar.getInstance();
		// Only the day of month is reset; the hour, minute and second stay at the current time.
		// For example, on the 15th at 14:30 the range starts on the 1st at 14:30.
		fromDate.set(Calendar.DAY_OF_MONTH, 1);
		toDate = Calendar.getInstance();
	}

	private Calendar toDate;
	private entity.Market region;
	private MarketLevelDTO marketLevel;
	private Calendar fromDate;
	private Host territory;

	public static MarketReportFilter copy(MarketReportFilter source) {
		if (source == null) {
			return null;
		}
		// Calling the constructor creates two default Calendars that the next two lines
		// immediately replace. A null fromDate or toDate in the source therefore becomes null in
		// the copy instead of keeping the default. A null source returns null.
		MarketReportFilter destination = new MarketReportFilter();
		destination.fromDate = source.fromDate;
		destination.toDate = source.toDate;
		destination.territory = source.territory;
		destination.region = source.region;
		destination.marketLevel = source.marketLevel;
		return destination;
	}

	public Calendar getToDate() {
		return toDate;
	}

	public entity.Market getRegion() {
		return region;
	}

	public MarketLevelDTO getMarketLevel() {
		return marketLevel;
	}

	public Calendar getFromDate() {
		return fromDate;
	}

	public Host getTerritory() {
		return territory;
	}

	public void setToDate(Calendar toDate) {
		// Notifies on every call, even when the same reference is set again, so bound views
		// refresh each time.
		this.toDate = toDate;
		notifyPropertyChanged(235);
	}

	public void setRegion(entity.Market region) {
		this.region = region;
		notifyPropertyChanged(125);
	}

	public void setMarketLevel(MarketLevelDTO marketLevel) {
		this.marketLevel = marketLevel;
		notifyPropertyChanged(127);
	}

	public void setFromDate(Calendar fromDate) {
		this.fromDate = fromDate;
		notifyPropertyChanged(70);
	}

	public void setTerritory(Host territory) {
		this.territory = territory;
		notifyPropertyChanged(268);
	}
}
