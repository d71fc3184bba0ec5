/*
 * Holds no state; it only gives the dialog a view model to bind.
 */
package app.productdialog;

import androidx.lifecycle.ViewModel;

public class SalesReturnProductViewModel extends ViewModel {}
