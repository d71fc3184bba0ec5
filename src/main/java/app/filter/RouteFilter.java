/*
 * Filter model for a keyword, a category, a region and a list of line items, exposed to data
 * binding. Setters update their field and notify with a numeric id only when the value is
 * different, using ObjectUtils.isSameString for the keyword and reference inequality for the rest.
 * The static copy links the new filter to the same objects, including the list.
 */
package app.filter;

import androidx.databinding.BaseObservable;

import model.Category;
import model.LineItem;
import entity.Market;

import util.ObjectUtils;

import java.util.List;

public class RouteFilter extends BaseObservable {

    private String keyword;
    private Category category;
    private Market region;
	private List<LineItem> items;

    /**
     * The returned filter shares the items list, so structural changes made through either filter
     * are visible in both. No notifications are raised, and a null source returns null.
     */
    public static RouteFilter copy(RouteFilter source){
        if(source == null) return null;
        RouteFilter destination = new RouteFilter();
        destination.keyword = source.keyword;
        destination.region = source.region;
        destination.category = source.category;
        destination.items = source.items;
        return destination;
    }

    public String getKeyword() {
        return keyword;
    }

    public Category getCategory() {
        return category;
    }

    public Market getRegion() {
        return region;
    }

	public List<LineItem> getItems() {
		return items;
	}

	public void setKeyword(String keyword) {
        if(!ObjectUtils.isSameString(this.keyword, keyword)){
            this.keyword = keyword;
            notifyPropertyChanged(7);
        }
    }

    public void setCategory(Category category) {
        if(this.category != category){
            this.category = category;
            notifyPropertyChanged(35);
        }
    }

    public void setRegion(Market region) {
        if(this.region != region){
            this.region = region;
            notifyPropertyChanged(125);
        }
    }

	public void setItems(List<LineItem> items) {
		// Only a different list reference notifies id 239; modifying the current list in place
		// goes unannounced.
		if (this.items != items) {
			this.items = items;
			notifyPropertyChanged(239);
		}
	}
}
