/*
 * HTTP task that posts an already encoded statistics payload to the user-log endpoint and expects
 * a StatisticResult reply. It fits into BaseHttpTask by supplying the method, URL and body. The
 * payload is stored at construction and read only when getBody builds the form body.
 */
package com.baidu.che.codriverlauncher.protocol.task;

import com.android.volley.Request;
import com.baidu.che.codriverlauncher.protocol.APIConstants;
import com.baidu.che.codriverlauncher.protocol.BaseHttpTask;
import com.baidu.che.codriverlauncher.protocol.HttpListener;
import com.baidu.che.codriverlauncher.protocol.data.StatisticResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class StatisticTask extends BaseHttpTask<StatisticResult> {

    /**
     * Stored as given and sent as the value of the key form field.
     */
    private String mEncodedData;

    public StatisticTask(HttpListener<StatisticResult> listener, Class<StatisticResult> statisticResultClass, String encodedData) {
        super(listener, statisticResultClass);
        this.mEncodedData = encodedData;
    }

    @Override
    protected int getMethod() {
        return Request.Method.POST;
    }

    @Override
    protected String getUrl() {
        return APIConstants.getUserLogApi();
    }

    @Override
    protected byte[] getBody() {
        List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("key", mEncodedData));
        nameValuePairs.add(new BasicNameValuePair("mta","userlogpost"));
        // Form-URL-encodes the pairs; for example, the payload a b becomes
        // key=a+b&mta=userlogpost.
        String encodedEntry = URLEncodedUtils.format(nameValuePairs, "UTF-8");
        // getBytes uses the platform default charset, which is harmless here because the
        // URL-encoded string is pure ASCII.
        return encodedEntry.getBytes();
    }
}
