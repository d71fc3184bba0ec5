package app.nortanix;

import androidx.fragment.app.Fragment;

/**
 * The report by doctor, shown under its tab.
 */
public class DoctorWiseReportFragment extends Fragment {
}
