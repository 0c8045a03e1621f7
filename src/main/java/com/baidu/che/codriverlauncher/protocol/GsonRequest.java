/*
 * Volley request that turns an HTTP response body into an object of a given class with Gson, then
 * hands the object or the failure to listeners the caller supplied. Volley calls
 * parseNetworkResponse first, which decodes the bytes to text and the text to T. Volley then calls
 * deliverResponse or deliverError, which pass the parsed object or the error to the stored
 * listeners.
 */
package com.baidu.che.codriverlauncher.protocol;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.baidu.che.codriverlauncher.util.LogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;

public class GsonRequest<T> extends Request<T> {

    private Gson mGson;

    private Class<T> mClass;

    private final Response.Listener<T> mListener;

    private final Response.ErrorListener mErrorListener;

    /**
     * The error listener goes to the superclass and is also kept in a field, because the
     * overridden deliverError calls the field directly.
     */
    public  GsonRequest(int method,String url,Class<T> clazz,Response.Listener<T> success,Response.ErrorListener error){
        super(method,url,error);
        mGson=new Gson();
        mClass=clazz;
        mListener=success;
        mErrorListener=error;
    }

    public GsonRequest(String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this(Method.GET, url, clazz, listener, errorListener);
    }


    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse networkResponse) {
        Response<T> result;
        try {
            // The charset is read from the Content-Type header, and HttpHeaderParser falls back to
            // Volley's default charset when the header names none.
            String response = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
            LogUtil.d("parseNetworkResponse", response);
            // Cache headers parsed from the same response become the cache entry, so Volley's
            // caching follows what the server sent.
            result = Response.success(mGson.fromJson(response, mClass), HttpHeaderParser.parseCacheHeaders(networkResponse));
        } catch (UnsupportedEncodingException e) {
            result = Response.error(new ParseError(e));
        } catch (JsonSyntaxException je) {
            je.printStackTrace();
            LogUtil.e("GsonRequest", je.getMessage() != null ? je.getMessage() : "JsonSyntaxError");
            result = Response.error(new ParseError(je));
        }
        return result;
    }

    @Override
    protected void deliverResponse(T t) {
        mListener.onResponse(t);
    }

    @Override
    public void deliverError(VolleyError error) {
        mErrorListener.onErrorResponse(error);
    }
}
