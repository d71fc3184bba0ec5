/*
 * Bottom-sheet dialog that lists the dashboard menu entries. onAttach stores the context and
 * onCreateView inflates the data-binding layout. onActivityCreated runs after both; it obtains the
 * fragment-scoped view model, wires the close button and fills the list, so setupRecycler relies
 * on binding and viewModel already being set. The sheet dismisses itself whenever it is paused.
 */
package app.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.seliconPlus.labaid.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import databinding.DashboardFragmentBinding;

public class DashboardDialogFragment extends BottomSheetDialogFragment {

    private DashboardFragmentBinding binding;
    private DashboardDialogViewModel viewModel;
    private Context context;


    private void onCloseClicked(View view) {
        dismiss();
    }

    public static DashboardDialogFragment newInstance() {
        return new DashboardDialogFragment();
    }

    private void setupRecycler() {
        RecyclerView recyclerView = binding.dialogList;
        // A one-column grid behaves as a plain vertical list.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(context, 1);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The fragment is passed in so the adapter can dismiss this sheet before navigating.
        DashboardDialogAdapter adapter = new DashboardDialogAdapter(context, viewModel.getItems(), requireActivity(), this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the menu items come from a view model owned by this dialog.
        viewModel = new ViewModelProvider(this).get(DashboardDialogViewModel.class);

        binding.header.closeButton.setOnClickListener(view -> onCloseClicked(view));

        setupRecycler();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dashboard_fragment_dialog_fragment, container, false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing on pause means the sheet does not stay open once the screen goes to the
        // background.
        dismiss();
    }
}
