/*
 * Sends a scenario command to the same AVE bridge that AvePollingBusiness polls, using its
 * configured polling address as the base. The request is fired asynchronously and its outcome is
 * only logged.
 */
package com.rensanex.kc1957.business.ave;

import android.text.TextUtils;

import com.rensanex.general.network.NetWorkTools;
import com.rensanex.general.toolutil.LogUtil;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AveScenarioBusiness {

    private final String TAG = this.getClass().getSimpleName();
    private OkHttpClient client;

    private static volatile AveScenarioBusiness instance;

    private AveScenarioBusiness(){
        client = new OkHttpClient();

    }

    public static AveScenarioBusiness getInstance() {
        if (instance == null) {
            synchronized (AveScenarioBusiness.class) {
                if (instance == null) {
                    instance = new AveScenarioBusiness();
                }
            }
        }
        return instance;
    }

    /**
     * Does nothing when AVE apps are off or no address is set, because getPollingUrl then returns
     * "".
     */
    public void sendCommand(String scenarioAddress) {
        String pollingUrl = AvePollingBusiness.getInstance().getPollingUrl();
        if (TextUtils.isEmpty(pollingUrl)) {
            LogUtil.d(TAG,"empty polling url");
            return;
        }
        String baseUrl = NetWorkTools.urlAddHttp(pollingUrl);
        try {
            // scenarioAddress is appended as given; OkHttp throws IllegalArgumentException for a
            // URL it cannot parse, which is caught below, so the caller gets no error.
            Request request = new Request.Builder().url(baseUrl + "/bridge.php?command=LES&scenarioaddress=" + scenarioAddress).get().build();
            LogUtil.d(TAG, "scenario command is " + request.url().toString());
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // string() reads the whole body and closes the response; any HTTP status is
                    // logged here as success.
                    String responseMessage = Objects.requireNonNull(response.body()).string();
                    LogUtil.i(TAG, "send succeed response message is " + responseMessage);
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtil.d(TAG, "send command failed!");
                }
            });
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
