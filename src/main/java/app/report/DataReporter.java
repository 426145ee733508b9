/*
 * Declares two reporting calls: uploading a data report request for a result, and sending a log
 * string that yields a success flag.
 */
package app.report;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;

public interface DataReporter {
	public DataReportResult uploadData(DataReportRequest request) throws InterruptedException;
	public boolean logCollect(String mlog) throws JSONException;
}
