/*
 * Starts a local HTTP server and points the shared ApiConfig at it. It then checks that a Retrofit
 * service built by FacilityStore.createService calls the server and converts the reply into a
 * Facility.
 */
package app.data2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.ApiConfig;
import retrofit2.Call;
import retrofit2.http.GET;

@RunWith(RobolectricTestRunner.class)
public class FacilityStoreTest {
    public static class Facility {
        public boolean open;
        public String name;
    }

    public interface FacilityApi {
        @GET("facility")
        Call<Facility> get();
    }

    @Test
    public void createServiceCallsTheConfiguredServer() throws Exception {
        // Port 0 asks the system for a free port, which is read back below to build the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/facility", exchange -> {
            // open is sent as the quoted string TRUE, so the assertion below needs the converter
            // to read it as true.
            byte[] body = "{\"open\":\"TRUE\",\"name\":\"Main\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            // The base URL ends in a slash, as Retrofit requires. ApiConfig.instance stays set
            // after the test.
            ApiConfig.instance = new ApiConfig("http://127.0.0.1:" + server.getAddress().getPort() + "/", "key");
            FacilityApi api = (FacilityApi) new FacilityStore(5).createService(FacilityApi.class);
            Facility facility = api.get().execute().body();
            assertTrue(facility.open);
            assertEquals("Main", facility.name);
        } finally {
            // Stops the server even when an assertion fails.
            server.stop(0);
        }
    }
}
