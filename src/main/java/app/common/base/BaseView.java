package app.common.base;

/**
 * What every presenter's view offers: the end of a request and a general error state.
 */
public interface BaseView {

    void complete();

    void showErrorView();
}
