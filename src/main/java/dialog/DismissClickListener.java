/*
 * Dismisses the dialog of the given IosAlertDialog on click; build() must have run so dialog is
 * set.
 */
package dialog;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final IosAlertDialog builder;

    public DismissClickListener(IosAlertDialog builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View view) {
        this.builder.dialog.dismiss();
    }
}
