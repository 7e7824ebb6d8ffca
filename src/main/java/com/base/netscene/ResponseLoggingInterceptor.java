/*
 * Logs the body of each response that passes through this Parse network interceptor under the tag
 * "Response_Body", then hands on an equivalent response.
 */
package com.base.netscene;

import android.util.Log;

import com.parse.http.ParseHttpResponse;
import com.parse.http.ParseNetworkInterceptor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class ResponseLoggingInterceptor implements ParseNetworkInterceptor {
    @Override
    public ParseHttpResponse intercept(Chain chain) {
        try {
            ParseHttpResponse response = chain.proceed(chain.getRequest());

            // buffer the response body so it can be logged and still handed on
            InputStream body = response.getContent();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            int nRead;
            byte[] data = new byte[1024];

            while ((nRead = body.read(data, 0, data.length)) != -1) {
                buffer.write(data, 0, nRead);
            }

            byte[] bytes = buffer.toByteArray();

            // Decoded with the platform default charset; only the logged text depends on it, not
            // the bytes handed on.
            String content = new String(bytes);
            Log.i("Response_Body", content);

            // The original stream was read to its end above, so the response is rebuilt around a
            // fresh stream over the same bytes.
            return new ParseHttpResponse.Builder(response).setContent(new ByteArrayInputStream(bytes)).build();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast a no-op, so a checked exception escapes without a throws clause.
        // The RuntimeException return type only lets callers write throw sneakyThrow(...); the
        // method never returns.
        throw (T) thrown;
    }
}
