/*
 * Sends an HttpRequest through HttpURLConnection and copies the reply into an HttpResponse: the
 * request headers are set, a body is written only for POST, then the listed response headers and
 * the full body are read before disconnecting.
 */
package com.belvodex.ipb.eisa.utils.http;

import com.belvodex.istf.config.PropertyProvider;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;

public class HttpExecutor {

    private HttpExecutor() {
    }

    public static HttpResponse sendRequest(HttpRequest httpRequest) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) httpRequest.getUrl().openConnection();
        // Redirects are not followed, so a 3xx status and its Location header reach the caller.
        connection.setInstanceFollowRedirects(false);
        connection.setDoInput(true);
        connection.setDoOutput(true);
        connection.setUseCaches(false);
        connection.setConnectTimeout(PropertyProvider.getProperty("http.connectiontimeout", 60000));
        connection.setReadTimeout(PropertyProvider.getProperty("http.sockettimeout", 60000));
        for (Map.Entry<HttpRequest.HttpRequestHeader, String> header : httpRequest.getHeaders().entrySet()) {
            connection.setRequestProperty(header.getKey().get(), header.getValue());
        }
        // A GET, or a POST with null or whitespace-only content, writes no body; the writer uses
        // the platform default charset.
        if (!StringUtils.isBlank(httpRequest.getContent()) && httpRequest.getHttpMethod() == HttpRequest.HttpRequestMethod.POST) {
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(connection.getOutputStream());
            outputStreamWriter.write(httpRequest.getContent());
            outputStreamWriter.flush();
            outputStreamWriter.close();
        }

        HttpResponse response = new HttpResponse();
        // A header the reply lacks gives null from getHeaderField and is still stored under its
        // key.
        for (HttpResponse.HttpResponseHeader header : HttpResponse.HttpResponseHeader.values()) {
            response.addHeader(header, connection.getHeaderField(header.get()));
        }
        // getInputStream throws IOException for 4xx and 5xx statuses, so no response is returned
        // then, though finally still disconnects.
        try (InputStream inputStream = connection.getInputStream()) {
            response.setContent(IOUtils.toByteArray(inputStream));
        } finally {
            connection.disconnect();
        }
        return response;
    }
}
