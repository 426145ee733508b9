/*
 * Checks the reporter returned by ReportFactory through its two service fields, each replaced by a
 * lambda so no request leaves the test. A null request yields null and a blank log yields false
 * before any service is used. A service result is passed through as-is, and a thrown exception
 * becomes an unsuccessful result whose code carries the message.
 */
package com.garderia.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.report.DataReporterImpl;
import app.report.ReportFactory;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** app.report: an upload answers the service's result, or a failed result that says why. */
public class ReportTest extends AppTest {
    @Test
    public void uploadAnswersTheResultOrTheError() throws Exception {
        DataReporterImpl reporter = (DataReporterImpl) ReportFactory.getReporter(RuntimeEnvironment.getApplication(),
                "http://127.0.0.1:" + server.port() + "/report");
        // Null and blank input are checked first, while the services are still the ones the
        // factory built.
        assertNull(reporter.uploadData(null));
        assertFalse(reporter.logCollect(" "));

        DataReportResult ok = new DataReportResult();
        ok.success = true;
        reporter.dataReportService = request -> ok;
        assertEquals(ok, reporter.uploadData(new DataReportRequest()));
        // The exception's message must end up in resultCode, so the caller sees why the upload
        // failed.
        reporter.dataReportService = request -> { throw new IllegalStateException("offline"); };
        DataReportResult failed = reporter.uploadData(new DataReportRequest());
        assertFalse(failed.success);
        assertTrue(failed.resultCode, failed.resultCode.contains("offline"));

        // A log upload counts as successful when the service answers with JSON whose success field
        // is true.
        reporter.bugTrackService = log -> "{\"success\":true}";
        assertTrue(reporter.logCollect("crash"));
    }
}
