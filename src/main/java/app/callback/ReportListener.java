/*
 * Callback interface whose single method receives a Report.
 */
package app.callback;

public interface ReportListener {

  void report(Report log);
}
