package app.core.cpa.base;

import android.app.Activity;
import android.view.View;

import app.core.base.BasePresenter;

/**
 * One pager page: the view is built once by createView() and the same instance is returned on
 * every later getView() call.
 */
public abstract class BasePageView<P extends BasePresenter> {
    protected final Activity activity;
    private View view;

    public BasePageView(Activity activity) {
        this.activity = activity;
    }

    protected abstract View createView();

    public View getView() {
        if (view == null) {
            view = createView();
        }
        return view;
    }
}
