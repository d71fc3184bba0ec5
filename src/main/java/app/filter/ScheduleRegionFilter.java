/*
 * Observable filter selecting a schedule, a region, a territory and a sub-division. Each setter
 * compares the new value by reference and only on a difference stores it and fires a fixed
 * property id. The static copy creates a detached filter that points at the same four objects.
 */
package app.filter;

import androidx.databinding.BaseObservable;

import model.Host;
import entity.Market;
import entity.SubDivision;

import schedule.Schedule;

public class ScheduleRegionFilter extends BaseObservable {


	private Schedule schedule;
	private Market region;
	private Host territory;
	private SubDivision division;

	/**
	 * Returns null for a null source. Otherwise the four references are copied as-is, so the copy
	 * and the source share the same Schedule, Market, Host and SubDivision instances, and no
	 * notification fires.
	 */
	public static ScheduleRegionFilter copy(ScheduleRegionFilter source) {
		if (source == null) {
			return null;
		}
		ScheduleRegionFilter destination = new ScheduleRegionFilter();
		destination.schedule = source.schedule;
		destination.region = source.region;
		destination.territory = source.territory;
		destination.division = source.division;
		return destination;
	}


	public Schedule getSchedule() {
		return schedule;
	}

	public Market getRegion() {
		return region;
	}

	public SubDivision getDivision() {
		return division;
	}

	public Host getTerritory() {
		return territory;
	}

	public void setSchedule(Schedule schedule) {
		if(this.schedule != schedule){
			this.schedule = schedule;
			notifyPropertyChanged(26);
		}
	}

	public void setRegion(Market region) {
		if (this.region != region) {
			this.region = region;
			notifyPropertyChanged(125);
		}
	}

	public void setDivision(SubDivision division) {
		// Fires id 263, unlike MarketLevelFilter's division setter, which uses 149.
		if (this.division != division) {
			this.division = division;
			notifyPropertyChanged(263);
		}
	}

	public void setTerritory(Host territory) {
		if (this.territory != territory) {
			this.territory = territory;
			notifyPropertyChanged(268);
		}
	}
}
