package com.ixravel.browser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.test.core.app.ApplicationProvider;

import app.api.ApiClient;
import app.api2.CmsApi;
import app.dispatch.ApiEnvironment;
import backend.StandInBackend;
import harness.Host;

import com.lorenzo.android.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CmsPageTest {
    private StandInBackend backend;

    @Before
    public void serve() {
        backend = Host.serve();
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void aCmsPageFromTheBackendShowsItsTitleAndBody() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit().putBoolean("Onboarding", true).commit();
        Host.launch(backend);
        String body = ((CmsApi) new ApiClient(1).service).getPages(ApiEnvironment.instance.getHeaders()).execute().body().string();
        JSONObject page = new JSONObject(body).getJSONArray("data").getJSONObject(0).getJSONObject("attributes");

        Intent intent = new Intent(context, CmsPageActivity.class)
                .putExtra("title", page.getString("title")).putExtra("content", page.getString("content"));
        CmsPageActivity activity = Robolectric.buildActivity(CmsPageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(page.getString("title"), toolbar.getTitle().toString());
        assertEquals(page.getString("content"), ((TextView) activity.findViewById(R.id.tvContent)).getText().toString());
    }
}
