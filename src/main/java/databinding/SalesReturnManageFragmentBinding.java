/*
 * Resolves the sales-return form's views and keeps the note field and the view model's note in
 * step: typing reaches the model through a text watcher, and model changes come back through an
 * observer added in setViewModel.
 */
package databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.dalveno.seliconPlus.labaid.R;

import viewmodel.SalesReturnViewModel;

/**
 * Binding of sales_return_manage_fragment. The note field is bound both ways to the view model's
 * note.
 */
public class SalesReturnManageFragmentBinding extends ViewDataBinding {
  public final ReasonSpinnerBinding marketSpinnerLayout;
  public final View productField;
  public final View productButton;
  public final LinearLayout productListLayout;
  public final TextView totalAmountText;
  public final EditText returnAmountInput;
  public final EditText noteInput;
  public final View submitButton;

  private SalesReturnViewModel viewModel;

  public SalesReturnManageFragmentBinding(View root) {
    super(root);
    marketSpinnerLayout = new ReasonSpinnerBinding(root.findViewById(R.id.market_spinner_layout));
    productField = root.findViewById(R.id.product_field);
    productButton = root.findViewById(R.id.product_button);
    productListLayout = root.findViewById(R.id.product_list_layout);
    totalAmountText = root.findViewById(R.id.total_amount_text);
    returnAmountInput = root.findViewById(R.id.return_amount_input);
    noteInput = root.findViewById(R.id.note_input);
    submitButton = root.findViewById(R.id.submit_button);
    // Starts the total at zero, so it reads "0.0" before any products are added.
    setTotalAmount(0);
    noteInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Text typed before setViewModel reaches no model, and the first note observed afterwards
        // may replace it.
        if (viewModel != null) {
          viewModel.getNote().setValue(editable.toString());
        }
      }
    });
  }

  public void setViewModel(SalesReturnViewModel viewModel) {
    this.viewModel = viewModel;
    // Without a lifecycle owner set before this call, no observer is added, so the field never
    // follows model updates, though typing still updates the model.
    if (getLifecycleOwner() != null) {
      viewModel.getNote().observe(getLifecycleOwner(), note -> {
        // The comparison breaks the loop: typing "ab" stores "ab" in the model, and the observer
        // then finds equal text and skips setText, so the watcher is not fired again. A null note
        // counts as empty.
        if (!noteInput.getText().toString().equals(note == null ? "" : note)) {
          noteInput.setText(note);
        }
      });
    }
  }

  public void setTotalAmount(double totalAmount) {
    totalAmountText.setText(String.valueOf(totalAmount));
  }
}
