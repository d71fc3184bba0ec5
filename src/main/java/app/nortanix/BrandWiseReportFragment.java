package app.nortanix;

import androidx.fragment.app.Fragment;

/**
 * The report by brand, shown under its tab.
 */
public class BrandWiseReportFragment extends Fragment {
}
