// Robolectric's runner for code that uses Apache httpclient (volc-sdk-java): the Android jar holds an old copy of
// a few org.apache.http classes (AllowAllHostnameVerifier without INSTANCE, HttpParams, ...) that the sandbox
// would load before httpclient's own (NoSuchFieldError: INSTANCE in SSLConnectionSocketFactory). Here the package
// comes from the JVM's class path, where pom.xml lists httpclient and httpcore before android-all.
package stubs.run;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

public class HttpClientRunner extends RobolectricTestRunner {
    public HttpClientRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // the class as well: Robolectric tells its cached sandboxes apart by such classes, not by packages
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquirePackage("org.apache.http.")
                .doNotAcquireClass("org.apache.http.conn.ssl.AllowAllHostnameVerifier").build();
    }
}
