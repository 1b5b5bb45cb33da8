/*
 * Fetches JSON for a URL and parameter map, serving it from a per-URL file in the app cache
 * directory when that file is under three minutes old, and otherwise posting to the server.
 * Parameters are sorted by the TreeMap and appended as an encoded query string, and that full URL
 * is both the request target and, encoded again, the cache file name. Network replies are
 * decrypted by AESCallBack, written to the cache and passed on, while cache reads run in an
 * AsyncTask. The JsonRequestCallback receives the JSON through onRequestFinish, or null when
 * reading or the request fails.
 */
package com.cytedor.iroad.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import com.cytedor.iroad.activity.initApplication.MyApplication;
import com.cytedor.iroad.callback.JsonRequestCallback;
import com.j256.ormlite.misc.IOUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.Call;

public class NetUtil {
    protected final static Object TAG = NetUtil.class;
    /**
     * 请求网络数据
     */
    public static void requestData(final String url, final TreeMap<String, String> params, final JsonRequestCallback jsonRequestCallback) {
        // The URL is built first because the cache key is the full URL with its parameters, so
        // each distinct query gets its own cache file.
        String requestUrl = createRequest(url, params);
        File cacheFile = getCacheFile(requestUrl);
        //判断缓存文件是否失效
        if (cacheFileIsValid(cacheFile)) {
            //从缓存文件获取数据
            getDataFromCache(cacheFile, jsonRequestCallback);
        } else {
            //从网络获取数据
            getDataFromNet(requestUrl, params, jsonRequestCallback);
        }
    }

    /**
     * 生成请求的完整URL
     */
    private static String createRequest(String url, TreeMap<String, String> params) {
        String result = url;
        if (params == null || params.isEmpty())
            return result;
        Set<String> keySet = params.keySet();
        StringBuffer sb = new StringBuffer();
        // For url "base" and params {b="x y", a="1"}, the loop builds "&a=1&b=x+y" in key order,
        // deleteCharAt drops the leading "&", and the result is "base?a=1&b=x+y". A null value
        // becomes the text "null".
        for (String key : keySet) {
            sb.append("&").append(key).append("=").append(encodeParam(String.valueOf(params.get(key))));
        }
        sb.deleteCharAt(0);
        result += ("?" + sb.toString());
        return result;
    }

    private static String encodeParam(String value) {
        try {
            // UTF-8 is always supported in Java, so the RuntimeException wrapper only satisfies
            // the checked exception.
            return URLEncoder.encode(value, "utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取缓存文件
     */
    private static File getCacheFile(String requestUrl) {
        File cacheFile = null;
        try {
            //使用URLEncoder.encode对特殊和不可见字符进行编码
            String fileName = URLEncoder.encode(requestUrl, "utf-8");
            // On any failure the method returns null, which cacheFileIsValid treats as no cache.
            File cacheDir = MyApplication.getContext().getCacheDir();
            cacheFile = new File(cacheDir, fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheFile;
    }

    /**
     * 判断缓存文件是否可用
     */
    private static boolean cacheFileIsValid(File cacheFile) {
        boolean isValid = false;
        //缓存文件不存在
        if (cacheFile == null || !cacheFile.exists())
            return isValid;
        //有效时间
        long validExistsTime = 3 * 60 * 1000l;
        //上一次的修改时间
        long cacheFileExistsTime = System.currentTimeMillis() - cacheFile.lastModified();
        // The window is 3 × 60 × 1000 = 180000 ms counted from the last write: a file written 170
        // s ago is used, while one written 200 s ago is fetched again.
        isValid = cacheFileExistsTime < validExistsTime ? true : false;
        return isValid;
    }

    /**
     * 从缓存文件读取文件
     */
    private static void getDataFromCache(final File cacheFile, final JsonRequestCallback jsonRequestCallback) {
        // doInBackground reads the file off the main thread and onPostExecute passes the result
        // back on the main thread; any read error gives null.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                BufferedReader reader = null;
                try {
                    reader = new BufferedReader(new FileReader(cacheFile));
                    StringBuffer sb = new StringBuffer();
                    String data = null;
                    // readLine drops line breaks, so each line gets "\n" back, and the result ends
                    // with an extra "\n" even when the file did not.
                    while ((data = reader.readLine()) != null) {
                        sb.append(data).append("\n");
                    }
                    return sb.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    IOUtils.closeQuietly(reader);
                }
                return null;
            }

            @Override
            protected void onPostExecute(String json) {
                jsonRequestCallback.onRequestFinish(json);
            }
        }.execute();
    }

    /**
     * 发起网络请求获取数据
     */
    private static void getDataFromNet(final String requestUrl, TreeMap<String, String> params,
                                       final JsonRequestCallback jsonRequestCallback) {
        // A POST with the parameters already in the URL query and a 5000 ms connect timeout; the
        // string AESCallBack passes on is already decrypted.
        OkHttpUtils.post().url(requestUrl)
                .build()
                .connTimeOut(5000l)
                .execute(new AESCallBack() {

                    // A request failure reaches the caller as null, the same value a failed cache
                    // read gives.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e("请求失败", e.toString());
                        //错误的回调
                        jsonRequestCallback.onRequestFinish(null);

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The text is cached before the callback runs, so a repeat of the request
                        // within three minutes is served from the file.
                        String json = response;
                        //将json缓存到本地
                        cacheJson(json, requestUrl);
                        jsonRequestCallback.onRequestFinish(json);
                    }

                });
    }

    /**
     * 将json缓存到本地
     */
    protected static void cacheJson(String json, String requestUrl) {
        BufferedWriter bw = null;
        try {
            File cacheFile = getCacheFile(requestUrl);
            // FileWriter replaces any earlier content, and the write refreshes lastModified, which
            // restarts the three-minute window. Errors are only printed, and the caller's callback
            // still runs afterwards.
            bw = new BufferedWriter(new FileWriter(cacheFile));
            bw.write(json);
            bw.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IOUtils.closeQuietly(bw);
        }
    }

    /**
     * 检查网络是否连接正常
     */
    public static boolean isNetworkAvailable(Activity mInstance) {
        ConnectivityManager connManager = (ConnectivityManager) mInstance.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connManager != null) {
            // Returns true as soon as any network from getAllNetworkInfo is CONNECTED, printing
            // each entry's state and type up to that point; a missing manager or no entries gives
            // false.
            NetworkInfo[] info = connManager.getAllNetworkInfo();
            if (info != null && info.length > 0) {
                for (int i = 0; i < info.length; i++) {
                    System.out.println(i + "===状态===" + info[i].getState());
                    System.out.println(i + "===类型===" + info[i].getTypeName());
                    // 判断当前网络状态是否为连接状态
                    if (info[i].getState() == NetworkInfo.State.CONNECTED)
                        return true;
                }
            }
        }
        return false;
    }

}
