/*
 * Shows a list of picker items by name in a dialog and hands the tapped item back. newInstance
 * copies the items into the fragment's arguments bundle, and onCreateView reads them back from
 * there, builds a ListView of their names and, on a tap, calls the listener and dismisses. The
 * listener is set separately through its setter and is not stored in the arguments.
 */
package picker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import listitem.PickerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog listing items by name. A tap reports that item to the listener and closes the dialog.
 */
public class ProductPickerDialog extends DialogFragment {

  /** Gets the item the user picked. */
  public interface PickerListener {
    void onPicked(PickerItem item);
  }

  private PickerListener pickerListener;

  /**
   * @param items the items to list
   * @param title unused: the dialog shows no title
   * @param cancelable whether back or a tap outside closes the dialog without a pick
   */
  public static ProductPickerDialog newInstance(
      List<PickerItem> items, String title, boolean cancelable) {
    ProductPickerDialog dialog = new ProductPickerDialog();
    Bundle args = new Bundle();
    // Copied into an ArrayList, which is Serializable, so any List can be passed in and later
    // changes to the caller's list don't reach the dialog; the items themselves must also be
    // Serializable when the bundle is saved.
    args.putSerializable("ITEMS", new ArrayList<>(items));
    dialog.setArguments(args);
    dialog.setCancelable(cancelable);
    return dialog;
  }

  public void setPickerListener(PickerListener pickerListener) {
    this.pickerListener = pickerListener;
  }

  @Override
  @SuppressWarnings("unchecked")
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
    final List<PickerItem> items = (List<PickerItem>) getArguments().getSerializable("ITEMS");
    List<String> names = new ArrayList<>();
    // names keeps the order of items, so a tapped list position maps straight back to the item at
    // the same index.
    for (PickerItem item : items) {
      names.add(item.getName());
    }
    ListView listView = new ListView(requireContext());
    listView.setId(android.R.id.list);
    listView.setAdapter(
        new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
    listView.setOnItemClickListener((parent, view, position, id) -> {
      // With no listener set, the tap still closes the dialog, only without reporting a pick.
      if (pickerListener != null) {
        pickerListener.onPicked(items.get(position));
      }
      dismiss();
    });
    return listView;
  }
}
