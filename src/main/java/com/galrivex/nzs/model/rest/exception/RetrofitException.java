/*
 * Wraps every failure from a Retrofit call in one unchecked exception tagged with a Kind, so
 * callers can branch on network, HTTP, expired-access or unexpected errors. The static factories
 * build each kind. httpError keeps the URL, the response and the Retrofit instance, which
 * getErrorBodyAs later needs to turn the error body into a typed object. networkError and
 * unexpectedError keep only the cause. Status 403 is the only case classed as EXPIRED.
 */
package com.galrivex.nzs.model.rest.exception;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RetrofitException extends RuntimeException {
    private final String url;
    private final Response response;
    private final Kind kind;
    private final Retrofit retrofit;

    /**
     * The message joins status code and reason phrase, e.g. code 404 with "Not Found" gives "404
     * Not Found"; 403 becomes EXPIRED and every other code HTTP.
     */
    public static RetrofitException httpError(String url, Response response, Retrofit retrofit) {
        String message = response.code() + " " + response.message();

        if (response.code() != 403) {
            return new RetrofitException(message, url, response, Kind.HTTP, null, retrofit);
        } else {
            return new RetrofitException(message, url, response, Kind.EXPIRED, null, retrofit);
        }

    }

    public static RetrofitException networkError(IOException exception) {
        return new RetrofitException(exception.getMessage(), null, null, Kind.NETWORK, exception, null);
    }

    public static RetrofitException unexpectedError(Throwable exception) {
        return new RetrofitException(exception.getMessage(), null, null, Kind.UNEXPECTED, exception, null);
    }

    RetrofitException(String message, String url, Response response, Kind kind, Throwable exception, Retrofit retrofit) {
        super(message, exception);
        this.url = url;
        this.response = response;
        this.kind = kind;
        this.retrofit = retrofit;
    }

    public String getUrl() {
        return url;
    }

    public Response getResponse() {
        return response;
    }

    public Kind getKind() {
        return kind;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public static enum Kind {
        NETWORK,
        HTTP,
        EXPIRED,
        UNEXPECTED
    }

    /**
     * Returns null when there is no response or no error body, which is always so for NETWORK and
     * UNEXPECTED; otherwise the converter registered on retrofit for the type parses the body, and
     * a conversion failure propagates as IOException.
     */
    public <T> T getErrorBodyAs(Class<T> type) throws IOException {
        if (response == null || response.errorBody() == null) {
            return null;
        }
        Converter<ResponseBody, T> converter = retrofit.responseBodyConverter(type, new Annotation[0]);
        return converter.convert(response.errorBody());
    }
}
