/*
 * Buffers behavior events in memory and sends them to the statistics server in encrypted batches.
 * add builds an event through StatUtil, caches it and calls checkUploadOrWrite. That method takes
 * every cached event once 20 are held, or at once when forced, turns them into a Base64 AES body
 * and starts a StatisticTask. The volatile isUploadOrWrite flag makes new checks return while a
 * request is in flight. The HTTP callbacks clear it and then either drop the sent batch or put it
 * back into the cache.
 */
package com.baidu.che.codriverlauncher.stat;

import android.util.Base64;

import com.baidu.che.codriverlauncher.LauncherApp;
import com.baidu.che.codriverlauncher.protocol.HttpListener;
import com.baidu.che.codriverlauncher.protocol.data.StatisticResult;
import com.baidu.che.codriverlauncher.protocol.task.StatisticTask;
import com.baidu.che.codriverlauncher.util.Cache;
import com.baidu.che.codriverlauncher.util.EncryptUtil;
import com.baidu.che.codriverlauncher.util.LogUtil;
import com.baidu.che.codriverlauncher.util.NetworkUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class StatBehaviorManager {
    private final Cache<JSONObject> mCacheData = new Cache<>();
    /**
     * Set once a task has been started and cleared by either callback; while true,
     * checkUploadOrWrite returns at once.
     */
    private volatile boolean isUploadOrWrite = false;
    /**
     * Holds the batch last taken from the cache; the callbacks either clear it or insert it back
     * into the cache.
     */
    private List<JSONObject> mUploadingList;

    private String getUploadData(List<JSONObject> cacheDataList) {
        String data = null;
        try {
            JSONArray list = new JSONArray();
            if (cacheDataList != null && cacheDataList.size() > 0) {
                for (JSONObject cache : cacheDataList) {
                    if (isUserDataValid(cache)) {
                        list.put(cache);
                    }
                }
            }

            if (StatConfig.DEBUG_STAT) {
                LogUtil.i(StatConfig.TAG, "upload len =" + list.toString().length() +
                        ", json = " + list.toString());
            }

            // An empty JSONArray prints as "[]" (2 characters), so this skips encryption when no
            // event passed the filter; any real event makes the text far longer than 5 characters,
            // and otherwise data stays null.
            if (list.toString().length() >= 5) {
                data = Base64.encodeToString(EncryptUtil.encryptByAES(StatUtil.getUserBehaviorData(list), StatConfig.AES_KEY
                        .getBytes()), Base64.NO_WRAP);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            // On an out-of-memory error the method still returns null, which makes upload put the
            // batch back into the cache.
            e.printStackTrace();
            System.gc();
        }
        return data;
    }

    private boolean isUserDataValid(JSONObject obj) {
        return true;
    }

    public void add(String key, String label, long during) {
        if (!isNeedRecord(key)) {
            return;
        }

        JSONObject obj = StatUtil.buildBehaviorData(key, label, during);
        // A null object means building the event failed; nothing is cached or uploaded then.
        if (obj != null) {
            if (StatConfig.DEBUG_STAT) {
                LogUtil.i(StatConfig.TAG, obj.toString());
            }
        } else {
            return;
        }

        try {
            mCacheData.insert(obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        LogUtil.i(StatConfig.TAG, String.format(" data %s  , memorySize %d , isUploading %s",
                obj.toString(), mCacheData.size(), isUploadOrWrite));

        checkUploadOrWrite(false);
    }

    void checkUploadOrWrite(boolean force) {
        // 1.check network is OK ?
        if (isUploadOrWrite || !NetworkUtil.isNetworkConnected(LauncherApp.getInstance()) ||
                !StatManager.getInstance().isActivated()) {
            LogUtil.d(StatConfig.TAG,"checkUploadOrWrite return");
            return;
        }
        try {
            // 2.check the count of cached data
            int cacheSize = mCacheData.size();
            // Without force, nothing is sent until 20 events are cached: with 19 it returns, with
            // 20 it takes all of them.
            if (!force && (cacheSize < 20)) {
                return;
            }

            // 3. upload the cached data
            mUploadingList = mCacheData.takeAll();
            upload(getUploadData(mUploadingList));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void upload(String body) {
        // A null body means nothing to send, or the batch could not be built: the taken events go
        // back to the cache. The busy flag stays false, so the next check can run again.
        if (body == null || body.length() < 5) {
            mCacheData.insertAll(mUploadingList);
            return;
        }

        if (StatConfig.DEBUG_STAT) {
            LogUtil.i(StatConfig.TAG, "upload body: " + body);
        }

        // The task reports through this listener; success discards the batch and error re-queues
        // it, and both clear the busy flag.
        StatisticTask task = new StatisticTask(new HttpListener<StatisticResult>() {
            @Override
            public void onResult(StatisticResult result) {
                LogUtil.d(StatConfig.TAG, "onResult " + result);
                onUploadSuccess();
            }

            @Override
            public void onError(HttpError errorMsg) {
                LogUtil.d(StatConfig.TAG, "onError " + errorMsg);
                onUploadFail();
            }
        }, StatisticResult.class, body);
        task.execute();
        isUploadOrWrite = true;
    }

    private boolean isNeedRecord(String key) {
        return true;
    }

    private void onUploadFail() {
        isUploadOrWrite = false;
        // Failed batches are inserted back, so the next check sends them again together with newer
        // events.
        mCacheData.insertAll(mUploadingList);
    }

    private void onUploadSuccess() {
        isUploadOrWrite = false;
        // The sent events are not put back into the cache, so they are not uploaded again.
        mUploadingList.clear();
    }

    /**
     * The holder class defers creating the instance until getInstance first runs, relying on JVM
     * class initialization for one shared instance.
     */
    private static class SingletonHolder {
        private static StatBehaviorManager sInstance = new StatBehaviorManager();
    }

    private StatBehaviorManager() {

    }

    public static StatBehaviorManager getInstance() {
        return SingletonHolder.sInstance;
    }
}
