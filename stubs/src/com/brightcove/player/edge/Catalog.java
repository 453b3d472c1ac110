// Stand-in for the Brightcove Player SDK (not served by any registry here): the catalog that looks a
// video up in the Brightcove playback API, GET {account}/videos/{id} with the policy key in the
// Accept header, under the base URL of the system property brightcove.url (as the app's
// network/NetworkModule.kt reads it). The request runs on OkHttp's background threads; the listener
// is called on the main thread.
package com.brightcove.player.edge;

import android.os.Handler;
import android.os.Looper;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.model.Video;
import com.google.gson.Gson;
import java.io.IOException;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Catalog {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String account;
    private final String policyKey;
    private final String baseUrl =
            System.getProperty("brightcove.url", "https://edge.api.brightcove.com/playback/v1/accounts/");
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Catalog(EventEmitter eventEmitter, String account, String policyKey) {
        this.account = account;
        this.policyKey = policyKey;
    }

    public void findVideoByID(String videoId, final VideoListener listener) {
        Request request = new Request.Builder()
                .url(baseUrl + account + "/videos/" + videoId)
                .header("Accept", "application/json;pk=" + policyKey)
                .build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(listener, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    String body = r.body() == null ? "" : r.body().string();
                    if (!r.isSuccessful()) {
                        postError(listener, "HTTP " + r.code() + ": " + body);
                        return;
                    }
                    final Video video = new Gson().fromJson(body, Video.class);
                    mainHandler.post(() -> listener.onVideo(video));
                } catch (IOException | RuntimeException e) {
                    postError(listener, String.valueOf(e.getMessage()));
                }
            }
        });
    }

    private void postError(final VideoListener listener, final String error) {
        mainHandler.post(() -> listener.onError(error));
    }
}
