/*
 * Holds the dashboard menu items, built once from the application context when the view model is
 * created. Later role or permission changes are not picked up by this instance.
 */
package app.dashboard;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import java.util.List;

import model.DashboardItem;

public class DashboardDialogViewModel extends AndroidViewModel {

    private List<DashboardItem> items;

    public DashboardDialogViewModel(Application application) {
        super(application);
        items = DashboardMenuBuilder.buildMenuItems(application.getApplicationContext());
    }

    public List<DashboardItem> getItems() {
        return items;
    }

}
