package com.garderia.camera;

import static org.junit.Assert.assertEquals;

import network.RetryInterceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Test;

/** network: a call that keeps failing is tried again, and answers the last failure. */
public class NetworkTest extends AppTest {
    @Test
    public void aRetriedErrorAnswersTheLastResponse() throws Exception {
        // Every attempt gets a 404 from the local server. The call still returns the last response
        // instead of throwing.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new RetryInterceptor(2)).build();
        try (Response response = client.newCall(new Request.Builder().url("http://127.0.0.1:" + server.port() + "/none").build()).execute()) {
            assertEquals(404, response.code());
        }
    }
}
