/*
 * Builds a POST request whose body is a URL-encoded form of the string params, or a
 * multipart/form-data body once a file part has been added through params(key, file, callBack).
 * Each file part wraps a streaming RequestBody. That body copies the file into the sink in chunks
 * and reports the running byte count to the progress callback. build runs on each execute, so
 * every part added before that call is included.
 */
package com.brimeno.qrcode.http.request;

import com.brimeno.qrcode.http.body.ProgressResponseCallBack;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * POST with the params as a form, or as multipart/form-data once a file is added.
 */
public class PostRequest extends BaseRequest<PostRequest> {

    /**
     * Parts are kept in the order they were added; a non-empty list switches build to multipart.
     */
    private final List<MultipartBody.Part> fileParts = new ArrayList<>();

    public PostRequest(String url) {
        super(url);
    }

    /**
     * Adds a file part; callBack hears how much of the file has been written.
     */
    public PostRequest params(String key, File file, ProgressResponseCallBack callBack) {
        fileParts.add(MultipartBody.Part.createFormData(key, file.getName(), fileBody(file, callBack)));
        return this;
    }

    @Override
    protected Request build(HttpUrl url) {
        RequestBody body;
        if (fileParts.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.urlParamsMap.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // String params come first as plain form-data fields, then the file parts follow in
            // the order they were added.
            for (Map.Entry<String, String> param : params.urlParamsMap.entrySet()) {
                multipart.addFormDataPart(param.getKey(), param.getValue());
            }
            for (MultipartBody.Part part : fileParts) {
                multipart.addPart(part);
            }
            body = multipart.build();
        }
        return new Request.Builder().url(url).post(body).build();
    }

    private static RequestBody fileBody(final File file, final ProgressResponseCallBack callBack) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        // A file name with no known type, such as an unknown extension, falls back to
        // application/octet-stream.
        final MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return mediaType;
            }

            @Override
            public long contentLength() {
                // Giving the file length lets OkHttp state a Content-Length for this part.
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long length = file.length();
                long written = 0;
                try (Source source = Okio.source(file)) {
                    long read;
                    // Reads up to 8192 bytes straight into the sink's buffer; read is -1 at the
                    // end of the file.
                    while ((read = source.read(sink.buffer(), 8192)) != -1) {
                        // Pushes full segments onward, so the buffer doesn't grow to the whole
                        // file's size before anything is sent.
                        sink.emitCompleteSegments();
                        written += read;
                        if (callBack != null) {
                            // With a 20000-byte file, reads typically report 8192, then 16384,
                            // then 20000 with the done flag true.
                            callBack.onResponseProgress(written, length, written == length);
                        }
                    }
                }
            }
        };
    }
}
