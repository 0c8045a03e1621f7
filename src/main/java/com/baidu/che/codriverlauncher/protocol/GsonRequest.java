package com.baidu.che.codriverlauncher.protocol;

import com.android.volley.i;
import com.android.volley.k;
import com.android.volley.l;
import com.android.volley.n;
import com.android.volley.s;
import com.android.volley.toolbox.e;
import com.baidu.che.codriverlauncher.util.LogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;

/**
 * Parses the response body with Gson into mClass and hands the result to the success listener; a
 * JsonSyntaxException is caught, so malformed JSON never escapes this method.
 */
public class GsonRequest<T> extends l<T> {

    private Gson mGson;

    private Class<T> mClass;

    private final n.b<T> mListener;

    private final n.a mErrorListener;

    public  GsonRequest(int method,String url,Class<T> clazz,n.b<T> success,n.a error){
        super(method,url,error);
        // Each request gets its own Gson instance.
        mGson=new Gson();
        mClass=clazz;
        mListener=success;
        // Kept separately because deliverError below calls this listener directly.
        mErrorListener=error;
    }

    // Method 0 is GET
    public GsonRequest(String url, Class<T> clazz, n.b<T> listener, n.a errorListener) {
        this(0, url, clazz, listener, errorListener);
    }


    @Override
    protected n<T> parseNetworkResponse(i networkResponse) {
        n<T> calResult;
        try {
            String response = new String(networkResponse.b, e.a(networkResponse.c));
            LogUtil.d("parseNetworkResponse", response);
            calResult = n.a(mGson.fromJson(response, mClass), e.a(networkResponse));
        } catch (UnsupportedEncodingException e) {
            calResult = n.a(new k(e));
        } catch (JsonSyntaxException je) {
            je.printStackTrace();
            // getMessage() can be null, so a fixed text is logged instead.
            LogUtil.e("GsonRequest", je.getMessage() != null ? je.getMessage() : "JsonSyntaxError");
            calResult = n.a(new k(je));
        }
        return calResult;
    }

    @Override
    protected void deliverResponse(T t) {
        mListener.onResponse(t);
    }

    @Override
    public void deliverError(s error) {
        mErrorListener.onErrorResponse(error);
    }
}
