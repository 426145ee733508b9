/*
 * Sends data reports and log text through two service objects obtained from rpcClient with one
 * url. An upload runs the remote call on a new thread that stores its outcome in the static
 * volatile lastResult, which the caller polls until it is set or time runs out.
 */
package app.report;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.ab;
import com.alipay.android.phone.mrpc.core.h;
import com.alipay.android.phone.mrpc.core.x;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;
import org.json.JSONObject;

import util.StringUtils;

public class DataReporterImpl implements DataReporter {
	public static volatile DataReportResult lastResult;
	public static DataReporterImpl instance;
	
	public x rpcClient = null;
	public BugTrackMessageService bugTrackService = null;
	public DataReportService dataReportService = null;

	public DataReporterImpl(Context context, String url){
		ab config = new ab();
		config.a(url);
		rpcClient = new h(context);
		bugTrackService = rpcClient.a(BugTrackMessageService.class, config);
		dataReportService = rpcClient.a(DataReportService.class, config);
	}
	
	/**
	 * Only the first call builds the instance, so the context and url passed on later calls are
	 * ignored.
	 */
	public synchronized static DataReporterImpl getInstance(Context context, String url){
		if(instance == null){
			instance = new DataReporterImpl(context, url);
		}
		
		return instance;
	}

	public static DataReportService getDataReportService(DataReporterImpl reporter){
		return reporter.dataReportService;
	}
	
	public static DataReportResult setLastResult(DataReportResult result){
		lastResult = result;
		return lastResult;
	}
	
	public static DataReportResult getLastResult(){
		return lastResult;
	}
	
	@Override
	public synchronized DataReportResult uploadData(DataReportRequest request) throws InterruptedException{
		if(request == null)
			return null;

		if(dataReportService != null){
			// Cleared so the loop waits for this upload rather than returning an earlier result.
			lastResult = null;
			
			Thread uploadThread = new Thread(new UploadTask(DataReporterImpl.this, request));
			uploadThread.start();
			
			// poll every 50 ms for the upload thread's result, up to 300 s
			int timeout = 300000;
			
			// This allows up to 6001 sleeps, as timeout goes from 300000 down to -50 before the
			// loop ends. If nothing arrived by then, null is returned.
			while(lastResult == null && timeout >= 0){
				Thread.sleep(50);
				timeout -= 50;
			}
		}
		
		return lastResult;
	}

	@Override
	public boolean logCollect(String mlog) throws JSONException {
		if(StringUtils.isBlank(mlog)){
			return false;
		}
		
		boolean success = false;
		
		if(bugTrackService != null){
			String result = null;
			
			try {
				// Any failure in compression or in the call leaves result null, so false is
				// returned.
				mlog = StringUtils.compressWithLengthPrefix(mlog);
				
				result = bugTrackService.logCollect(mlog);
			} catch(Throwable t){
				result = null;
			}
			
			if(!StringUtils.isBlank(result)){
				JSONObject jsonObject = new JSONObject(result);
				// The reply must parse as JSON with a boolean success key; unparsable text or a
				// missing key throws JSONException.
				Boolean successObject = (Boolean)jsonObject.get("success");
				success = successObject.booleanValue();
			}
		}
		
		return success;
	}

}
