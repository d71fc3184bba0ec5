package app.nortanix;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.dalveno.seliconPlus.labaid.R;

import java.util.ArrayList;
import java.util.List;

import common.ReportTab;

/**
 * Holds the report tabs. They are built once in the constructor, so the same fragment instances
 * are kept for as long as this view model lives.
 */
public class NortaNixViewModel extends AndroidViewModel {

  private List<ReportTab> tabs;

  public NortaNixViewModel(Application application) {
    super(application);
    loadTabs(application.getApplicationContext());
  }

  private void loadTabs(Context context) {
    tabs = new ArrayList<>();
    ReportTab tab1;
    tab1 =
        new ReportTab(context.getResources().getString(R.string.cp_date_wise), new DateWiseReportFragment());
    // Insertion order is the tab order: date-wise, doctor-wise, then brand-wise.
    tabs.add(tab1);
    tab1 = new ReportTab(context.getResources().getString(R.string.cp_doctor_wise),
        new DoctorWiseReportFragment());
    tabs.add(tab1);
    tab1 = new ReportTab(
        context.getResources().getString(R.string.cp_brand_wise), new BrandWiseReportFragment());
    tabs.add(tab1);
  }

  public List<ReportTab> getTabs() {
    return tabs;
  }
}
