/*
 * Downloads one numbered segment of a remote file into a shared local file using an HTTP range
 * request, so several threads with different indexes can fill one file. The listener supplies the
 * URL and the target file, receives byte counts as progress, is polled for cancellation and is
 * told of errors. Index n covers bytes segmentSize*(n-1) through segmentSize*n-1. A failure while
 * opening the file or reading the stream withdraws that attempt's progress and retries, for three
 * attempts in all. A non-206 reply or a failed request reports an error at once.
 */
package com.huawei.hms.audioeditor.sdk.download;

import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.httpclient.Request;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;
import com.huawei.hms.network.httpclient.Submit;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

/**
 * Description: download a part of file
 *
 */

public class DownloadThread extends Thread {
    private final HttpClient client;

    private final FileDownloadListener listener;

    /**
     * Indexes start at 1. Index 0 would give a negative start position.
     */
    private final int threadIndex;

    // Data size for each thread to download
    private final long segmentSize;

    /**
     * Reset at the start of each attempt, so a rollback subtracts only the bytes from that
     * attempt.
     */
    private long downloadedBytes = 0;

    public DownloadThread(HttpClient client, FileDownloadListener listener, int threadIndex,
        long segmentSize) {
        this.client = client;
        this.listener = listener;
        this.threadIndex = threadIndex;
        this.segmentSize = segmentSize;
    }

    // Calculate the start position of each thread
    private long startPosition() {
        // For example, segmentSize 1000 and index 3 give a start of 2000.
        long position = segmentSize * (this.threadIndex - 1);
        SmartLog.d("AISDK_MODEL_OkHttpDownloadThread", "thread " + this.threadIndex + " start position:" + position);
        return position;
    }

    @Override
    public void run() {
        long start = startPosition();
        // The end is inclusive, so index 3 with segmentSize 1000 ends at 2999 and the segment is
        // exactly 1000 bytes.
        long end = this.segmentSize * this.threadIndex - 1;
        SmartLog.d("AISDK_MODEL_OkHttpDownloadThread", "thread " + this.threadIndex + " end position:" + end);
        String url = this.listener.getUrl();
        // Counts failed attempts that happen after a response was accepted.
        int tryTimes = 0;
        boolean downloadFinished;
        Request.Builder request;
        do {
            request = this.client.newRequest()
                .url(url)
                .method("GET")
                .addHeader("RANGE", "bytes=" + start + "-" + end);

            HttpClient httpClient = this.client;
            Submit<ResponseBody> submit = httpClient.newSubmit(request.build());
            Response<ResponseBody> response;
            try {
                response = submit.execute();
                // Only 206 Partial Content is accepted. A full-body reply would write the whole
                // file at this segment's offset, so it is reported as an error without a retry.
                if (response.getCode() != 206) {
                    response.close();
                    Exception ex = new Exception("OkHttpDownloadThread failed");
                    this.listener.onError(ex);
                    return;
                }
            } catch (IOException e) {
                Exception ex = new Exception("OkHttpDownloadThread failed");
                this.listener.onError(ex);
                return;
            }

            this.downloadedBytes = 0;
            ResponseBody responseBody = response.getBody();
            RandomAccessFile randomAccessFile = null;
            downloadFinished = false;
            boolean fileOpened;

            try {
                // Each thread opens its own handle on the same file and writes only its own byte
                // range. The "rwd" mode writes content to storage synchronously.
                randomAccessFile = new RandomAccessFile(this.listener.getFile(),"rwd");

                long position = startPosition();
                // Position 0 belongs to the first segment, which already starts at the beginning
                // of the file.
                if (position != 0) {
                    randomAccessFile.seek(position);
                }
                fileOpened = true;
            } catch (IOException e) {
                SmartLog.e("AISDK_MODEL_OkHttpDownloadThread", "downloadFileImpl create RandomAccessFile failed");
                if (randomAccessFile != null) {
                    try {
                        randomAccessFile.close();
                    } catch (IOException ex) {
                        SmartLog.e("AISDK_MODEL_OkHttpDownloadThread", "randomAccessFile close failed");
                    }
                }
                // Leaving fileOpened false keeps downloadFinished false, so this counts as a
                // failed attempt and is retried.
                fileOpened = false;
                response.close();
            }

            if (fileOpened) {
                InputStream is = responseBody.getInputStream();

                byte[] buffer = new byte[2048];
                try {
                    int length;
                    // Cancellation is checked before every read. A cancelled loop exits and counts
                    // as finished, so no error is reported.
                    while (!this.listener.isCancelled() && (length = is.read(buffer)) != -1) {
                        randomAccessFile.write(buffer, 0, length);

                        this.downloadedBytes += length;

                        // Progress is reported as a per-chunk delta, not a running total.
                        this.listener.onProgress(length);
                    }
                    // End of stream or cancellation ends this attempt without a retry
                    downloadFinished = true;
                } catch (IOException e) {
                    // downloadFinished stays false here, which sends the loop into a retry.
                    SmartLog.w("AISDK_MODEL_OkHttpDownloadThread", "ThreadID: " + threadIndex + " download filed, already download: " + downloadedBytes);
                } finally {
                    try {
                        randomAccessFile.close();
                        is.close();
                        response.close();
                    } catch (IOException e) {
                        SmartLog.e("AISDK_MODEL_OkHttpDownloadThread", "downloadFileImpl close failed");
                    }
                }
            }

            if (downloadFinished) {
                SmartLog.d("AISDK_MODEL_OkHttpDownloadThread", "Thread " + threadIndex + " download complete " + downloadedBytes + " in " + segmentSize);
            } else {
                // A negative delta withdraws this attempt's bytes. For example, 700 bytes read
                // before a failure gives onProgress(-700), so the listener's total stays right
                // when the retry downloads the segment again from its start.
                this.listener.onProgress(this.downloadedBytes * -1);
                ++tryTimes;
                SmartLog.w("AISDK_MODEL_OkHttpDownloadThread", "ThreadId: " + threadIndex + " download failed, retry " + tryTimes + " times");
            }

        } while (tryTimes < 3 && !downloadFinished);
        // The error is reported only once, after every attempt has failed.
        if (!downloadFinished) {
            Exception ex = new Exception("OkHttpDownloadThread failed");
            this.listener.onError(ex);
        }
    }
}
