package app.report;

import android.content.Context;

import app.send.DataReportFactory;
import app.send.ReportSender;

public class ReportFactory {
	
	public static String getSessionId() {
		return null;
	}
	
	public static DataReporter getReporter(Context context, String appId) {
		if(context == null)
			return null;
		
		return DataReporterImpl.getInstance(context, appId);
	}
	
	public static ReportSender getLegacyReporter(Context context, String sessionId){
		if(context == null)
			return null;
		
		return DataReportFactory.createReportSender(context, sessionId);
	}
}
