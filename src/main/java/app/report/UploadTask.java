/*
 * Runs one data report call off the caller's thread and publishes its outcome through
 * DataReporterImpl's static lastResult, which uploadData polls.
 */
package app.report;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import util.StringUtils;

public class UploadTask implements Runnable {
	public final DataReporterImpl reporter;
	public final DataReportRequest request;
	
	public UploadTask(DataReporterImpl reporter, DataReportRequest request){
		this.reporter = reporter;
		this.request = request;
	}
	
	public void run(){
		try {
			DataReportResult dataReportResult = DataReporterImpl.getDataReportService(reporter).reportData(request);
			
			DataReporterImpl.setLastResult(dataReportResult);
		} catch (Throwable e) {
			// Any failure still publishes a non-null result marked unsuccessful, so the polling
			// loop stops at once instead of waiting out its timeout.
			DataReporterImpl.setLastResult(new DataReportResult());
			DataReporterImpl.getLastResult().success = false;
			DataReporterImpl.getLastResult().resultCode = "static data rpc upload error, " + StringUtils.stackTraceToString(e);
	    	
	    	StringUtils.stackTraceToString(e);
		}
	}
}
