/*
 * Runs one Gson-parsed Volley request. Subclasses supply the URL and may override the method and
 * body. execute builds a GsonRequest that asks this task for its body and puts it on one queue
 * shared by the process. Success passes the parsed object to the listener, and a Volley failure is
 * first mapped to an HttpError kind.
 */
package com.baidu.che.codriverlauncher.protocol;

import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.baidu.che.codriverlauncher.LauncherApp;

/**
 * Sends one request on the app's Volley queue and hands the parsed reply, or the kind of failure,
 * to the listener.
 */
public abstract class BaseHttpTask<T> {
    /**
     * Created lazily on the first execute and shared by every task afterwards.
     */
    private static RequestQueue sRequestQueue;

    private HttpListener<T> mListener;
    private Class<T> mClass;

    public BaseHttpTask(HttpListener<T> listener, Class<T> clazz) {
        mListener = listener;
        mClass = clazz;
    }

    /**
     * Defaults to GET; subclasses that send a body override it.
     */
    protected int getMethod() {
        return Request.Method.GET;
    }

    protected abstract String getUrl();

    /**
     * The form-encoded body; null sends none.
     */
    protected byte[] getBody() {
        return null;
    }

    /**
     * Each call builds and queues a new request, so calling it twice sends twice; Volley delivers
     * both callbacks on the main thread.
     */
    public void execute() {
        GsonRequest<T> request = new GsonRequest<T>(getMethod(), getUrl(), mClass, new Response.Listener<T>() {
            @Override
            public void onResponse(T data) {
                mListener.onResult(data);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mListener.onError(toHttpError(error));
            }
        }) {
            // Overridden so the body comes from this task rather than GsonRequest, read when
            // Volley writes the request.
            @Override
            public byte[] getBody() {
                return BaseHttpTask.this.getBody();
            }
        };
        getRequestQueue().add(request);
    }

    /**
     * Network and timeout failures both count as ERROR_NETWORK; any other VolleyError subtype
     * falls to EEROR_UNKNOWN.
     */
    private static HttpListener.HttpError toHttpError(VolleyError error) {
        if (error instanceof NetworkError || error instanceof TimeoutError) {
            return HttpListener.HttpError.ERROR_NETWORK;
        } else if (error instanceof ServerError) {
            return HttpListener.HttpError.ERROR_SERVER;
        } else if (error instanceof ParseError) {
            return HttpListener.HttpError.ERROR_DATA;
        }
        return HttpListener.HttpError.EEROR_UNKNOWN;
    }

    /**
     * Synchronized so two first calls on different threads cannot create two queues.
     */
    private static synchronized RequestQueue getRequestQueue() {
        if (sRequestQueue == null) {
            sRequestQueue = Volley.newRequestQueue(LauncherApp.getInstance());
        }
        return sRequestQueue;
    }
}
