/*
 * A dialog without a title bar whose content is a view the caller builds and passes in. create is
 * a plain factory for the constructor.
 */
package app.core.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

/**
 * A title-less dialog showing a caller-built content view.
 */
public class TaskDialog extends Dialog {

    public TaskDialog(Context context) {
        super(context);
        // This must run before any setContentView, because Android requires window features to be
        // requested before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static TaskDialog create(Context context) {
        return new TaskDialog(context);
    }

    public void setDialogView(View view) {
        setContentView(view);
    }
}
