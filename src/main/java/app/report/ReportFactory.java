/*
 * Static entry points that return null for a null context and otherwise hand back a reporter
 * object.
 */
package app.report;

import android.content.Context;

import com.alipay.sdk.m.l0.a;
import com.alipay.sdk.m.l0.b;

public class ReportFactory {
	
	public static String getSessionId() {
		return null;
	}
	
	public static DataReporter getReporter(Context context, String appId) {
		if(context == null)
			return null;
		
		// appId is passed on as the url, and the shared singleton ignores it after the first call.
		return DataReporterImpl.getInstance(context, appId);
	}
	
	public static a getLegacyReporter(Context context, String sessionId){
		if(context == null)
			return null;
		
		return b.a(context, sessionId);
	}
}
