/*
 * Runs Retrofit calls synchronously and turns their outcome into a response object instead of
 * throwing. Because call.execute blocks, each method blocks its caller until the server answers.
 * downloadFile streams a ResponseBody into a temporary file beside the target, moves it into place
 * and reports completion to the listener. requestData copies the HTTP code onto a BaseResponse
 * subclass and maps failures to user-facing messages. executeQuietly fires a call and ignores its
 * result.
 */
package com.solmelio.gansu.dao.api2;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.net.DownloadManager;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.dao.model.response.main.DownloadResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

public class RequestUtils {

    /**
     * Clears the way for writing to the given file: an existing file is deleted, otherwise its
     * missing parent folders are created.
     */
    private static void prepareFile(File file) {
        if (file.exists()) {
            file.delete();
        } else {
            File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
        }
    }

    /**
     * Writes the response body to filePath through a temporary file in the same folder.
     */
    public static DownloadResponse downloadFile(Call<ResponseBody> call, String filePath, DownloadManager.DownloadListener listener) {
        DownloadResponse result;
        result = new DownloadResponse();
        try {
            // Hands the listener to the DownloadManager singleton before the request runs.
            DownloadManager.getInstance().setListener(listener);
            Response<ResponseBody> response = call.execute();
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                File destFile = new File(filePath);
                destFile.getParentFile().mkdirs();

                // createTempFile picks a unique name of the form name plus random digits plus .tmp
                // and creates the file. prepareFile then deletes that empty file, and the output
                // stream below creates it again. Keeping the temp file in the destination folder
                // keeps the later rename on the same file system.
                File tmpFile = File.createTempFile(destFile.getName(), ".tmp", destFile.getParentFile());
                RequestUtils.prepareFile(tmpFile);

                byte[] buffer = new byte[1024];
                //最后一个调用close的优先级比前面的要高
                try (InputStream is = body.byteStream();
                     FileOutputStream fos = new FileOutputStream(tmpFile)) {
                    int len;
                    // read returns -1 at end of stream, which ends the loop. Each pass writes only
                    // len bytes, since the last chunk may not fill all 1024.
                    while ((len = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, len);
                    }
                    fos.flush();
                } catch (IOException e) {
                    // A partial temp file is removed on any read or write failure, and rethrowing
                    // sends the error to the outer catch, which records code -500.
                    tmpFile.delete();
                    throw e;
                }
                // Deletes an older file at the target before the rename, so the new download
                // replaces it.
                RequestUtils.prepareFile(destFile);
                tmpFile.renameTo(destFile);
                // Progress is reported once, after the move, with the final size given as both
                // values.
                if (listener != null) {
                    listener.onProgress(destFile.length(), destFile.length(), true);
                }
                result.statusOK();
            } else {
                // Non-2xx answers keep the server's HTTP code and status message, and no file is
                // written.
                result._responseCode = response.code();
                result._response = response.message();
                result._success = false;
            }
        } catch (IOException e) {
            result._success = false;
            // -500 marks a local I/O failure, network or disk, and sets it apart from any real
            // HTTP code.
            result._responseCode = -500;
            result._response = e.getMessage();
        }
        return result;
    }


    /**
     * Returns null when tClass cannot be instantiated; every other path returns an instance.
     */
    public static <T extends BaseResponse> T requestData(Class<T> tClass, Call call) {
        T baseResponse = null;
        try {
            // The blank instance is created before the call runs, so HTTP and network failures
            // still have an object to carry their code and message.
            baseResponse = tClass.newInstance();
            Response response = call.execute();
            if (!response.isSuccessful()) {
                LogUtils.error(response.errorBody().string());
                baseResponse._responseCode = response.code();
                // Example: a 404 falls in 400–499 and gets the offline-or-deleted message, while a
                // 502 gets the generic load-error message.
                if (baseResponse._responseCode >= 400 && baseResponse._responseCode < 500) {
                    baseResponse._response = "数据已下线或已删除";
                } else {
                    baseResponse._response = "数据加载异常";
                }
                return baseResponse;
            }
            // Guards the cast below: a body that is not a BaseResponse, such as a raw
            // ResponseBody, yields the blank instance with no code set.
            if (!(response.body() instanceof BaseResponse)) {
                LogUtils.error("返回值未继承自BaseResponse");
                return baseResponse;
            }
            // The parsed body replaces the blank instance, so on success the server's object is
            // returned.
            baseResponse = (T) response.body();
            baseResponse._responseCode = response.code();
            baseResponse._success = true;
            return baseResponse;
        } catch (IOException | RuntimeException e) {
            LogUtils.error(e.getMessage());
            if (baseResponse != null) {
                baseResponse._responseCode = 500;
                // ConnectException is a subclass of SocketException, so it must be tested first to
                // get the network message rather than the service one. SocketTimeoutException is
                // not a SocketException and is reached on its own; runtime exceptions fall to the
                // last branch.
                if (e instanceof UnknownHostException) {
                    baseResponse._response = "网络异常";
                } else if (e instanceof ConnectException) {
                    baseResponse._response = "网络异常";
                } else if (e instanceof SocketException) {
                    baseResponse._response = "服务异常";
                } else if (e instanceof SocketTimeoutException) {
                    baseResponse._response = "网络超时";
                } else {
                    baseResponse._response = "数据加载异常";
                }
            }
        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
        return baseResponse;
    }

    /**
     * Executes synchronously and discards the response. Only IOException is swallowed, so runtime
     * exceptions still reach the caller.
     */
    public static void executeQuietly(Call apiCall) {
        try {
            apiCall.execute();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
