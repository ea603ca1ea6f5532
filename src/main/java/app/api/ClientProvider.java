/*
 * Holds one shared InterceptorApi service, built once when the class loads, after a
 * HeaderInterceptor is appended to the shared FacilityStore's statementPool list.
 */
package app.api;

import app.api2.InterceptorApi;

import app.data2.FacilityStore;

import interceptors.HeaderInterceptor;

import base.BaseClient;

import java.util.List;

public final class ClientProvider extends BaseClient {

    public final static ClientProvider instance = new ClientProvider();

    public final static InterceptorApi client;

    static {
        final FacilityStore store = FacilityStore.instance;
        final HeaderInterceptor interceptor = new HeaderInterceptor();
        ((List) store.statementPool).add(interceptor);
        // The interceptor is appended before the service is created from the same store.
        Object obj = store.createService(InterceptorApi.class);
        client = (InterceptorApi) obj;
    }

    public ClientProvider() {
        super(13);
    }
}
