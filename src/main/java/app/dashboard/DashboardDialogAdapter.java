/*
 * Shows the dashboard menu entries as rows inside the bottom-sheet dialog and turns a tap into
 * navigation. Each bound row gets its title and icon from a DashboardItem. A tap dismisses the
 * dialog, then navigates through the activity's nav host to the item's destination with its
 * arguments. On Android 11 and later, the prescription destination is first gated by all-files
 * access; when that access is missing, the system settings screen opens instead.
 */
package app.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.seliconPlus.labaid.R;

import java.util.ArrayList;
import java.util.List;

import model.DashboardItem;

public class DashboardDialogAdapter extends RecyclerView.Adapter<DashboardDialogAdapter.DashboardViewHolder> {

    private Context context;
    private List<DashboardItem> items;
    private DashboardDialogFragment dialog;
    private Activity activity;

    /**
     * A null list is replaced by an empty one, so getItemCount and binding never see null.
     */
    DashboardDialogAdapter(Context context, List<DashboardItem> items, Activity activity, DashboardDialogFragment dialog) {
        this.context = context;
        this.items = items;
        this.activity = activity;
        this.dialog = dialog;
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
    }

    private void onItemClicked(DashboardItem item, View view) {
        dialog.dismiss();
        navigateTo(item.getDestinationId(), item.getArguments());
    }

    private void navigateTo(int destinationId, Bundle bundle) {
        if (destinationId == R.id.dest_prescription_option) {
            // On Android 11 and later, a user without all-files access is sent to the system
            // screen that grants it, and the navigation is dropped. The outcome arrives in the
            // activity's onActivityResult under request code 1286, and the user must tap the item
            // again. Older versions navigate directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setData(Uri.parse(String.format("package:%s", context.getApplicationContext().getPackageName())));
                    activity.startActivityForResult(intent, 1286);
                    return;
                }
            }
        }
        // Casts the stored context, so the adapter must be built with an Activity context that
        // hosts my_nav_host_fragment.
        NavController controller = Navigation.findNavController(((Activity) context).findViewById(R.id.my_nav_host_fragment));
        controller.navigate(destinationId, bundle);
    }

    @Override
    public void onBindViewHolder(DashboardViewHolder holder, int position) {
        DashboardItem item = items.get(position);
        if (item != null) {
            // A zero title resource leaves whatever text the row view already holds.
            if (item.getTitleRes() != 0) {
                holder.textView.setText(item.getTitleRes());
            }
            holder.imageView.setImageResource(item.getIconRes());
            // Items with destination id 0 get no click listener here.
            if (item.getDestinationId() != 0) {
                holder.itemView.setOnClickListener(view -> onItemClicked(item, view));
            }
        }
    }

    @Override
    public DashboardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.layout_dashboard_dialog_list_item, parent, false);
        return new DashboardViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class DashboardViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;
        public ImageView imageView;

        public DashboardViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.text_view);
            imageView = view.findViewById(R.id.image_view);
        }
    }

}
