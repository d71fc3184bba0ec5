/*
 * Builds the report tabs once, when the view model is created: date-wise, doctor-wise and
 * brand-wise, in that order, each pairing a title from string resources with a new fragment.
 * getTabs returns that same list on every call, so the fragments last as long as the view model
 * does.
 */
package app.nortanix;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.dalveno.seliconPlus.labaid.R;

import java.util.ArrayList;
import java.util.List;

import common.ReportTab;

public class NortaNixViewModel extends AndroidViewModel {

  private List<ReportTab> tabs;

  public NortaNixViewModel(Application application) {
    super(application);
    loadTabs(application.getApplicationContext());
  }

  private void loadTabs(Context context) {
    tabs = new ArrayList<>();
    tabs.add(new ReportTab(context.getResources().getString(R.string.cp_date_wise),
        new DateWiseReportFragment()));
    tabs.add(new ReportTab(context.getResources().getString(R.string.cp_doctor_wise),
        new DoctorWiseReportFragment()));
    tabs.add(new ReportTab(context.getResources().getString(R.string.cp_brand_wise),
        new BrandWiseReportFragment()));
  }

  public List<ReportTab> getTabs() {
    return tabs;
  }
}
