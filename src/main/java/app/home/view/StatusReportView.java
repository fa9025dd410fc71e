/*
 * A single callback receiving a status code, message, JSON text and report type, all as strings.
 */
package app.home.view;

import app.common.base.BaseView;

public interface StatusReportView extends BaseView {

    void showReport(String statusCode, String statusMsg, String jsonStr, String reportType);

}
