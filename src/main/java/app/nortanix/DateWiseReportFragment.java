package app.nortanix;

import androidx.fragment.app.Fragment;

/**
 * The report by date, shown under its tab.
 */
public class DateWiseReportFragment extends Fragment {
}
