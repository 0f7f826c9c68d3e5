/*
 * Builds a Retrofit client with the base URL from the api_base_url string, Gson for bodies, and an
 * adapter that maps every Observable error before subscribers see it. The constructor builds the
 * NZSAPI proxy once. buildRetrofit is package-visible so other endpoint builders share this setup.
 */
package com.galrivex.nzs.model.rest;

import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.model.rest.exception.RetrofitException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.functions.Func1;

/**
 * Builds the REST client on the base URL of the api_base_url setting. Every failure of a call
 * reaches the subscriber as a RetrofitException.
 */
public class NZSService {

    private final NZSAPI mApi;

    public NZSService() {
        // Each NZSService builds its own Retrofit instance; the proxy made here is the one getApi
        // returns every time.
        mApi = buildRetrofit().create(NZSAPI.class);
    }

    public NZSAPI getApi() {
        return mApi;
    }

    static Retrofit buildRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(BaseApplication.getBaseApplication().getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new RxErrorHandlingCallAdapterFactory())
                .build();
    }

    /**
     * Wraps RxJava's call adapter so that an error becomes httpError, networkError or unexpectedError.
     */
    private static class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {
        private final RxJavaCallAdapterFactory original = RxJavaCallAdapterFactory.create();

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, final Retrofit retrofit) {
            // The RxJava factory's adapter still does the Call-to-Observable work; the wrapper
            // below only adds error mapping on top of it.
            final CallAdapter<Object, ?> wrapped = (CallAdapter<Object, ?>) original.get(returnType, annotations, retrofit);
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return wrapped.responseType();
                }

                @Override
                public Object adapt(Call<Object> call) {
                    // onErrorResumeNext swaps any error for a new error Observable carrying the
                    // mapped exception, so subscribers receive RetrofitException instead of raw
                    // HTTP or IO exceptions.
                    return ((Observable<Object>) wrapped.adapt(call)).onErrorResumeNext(new Func1<Throwable, Observable<Object>>() {
                        @Override
                        public Observable<Object> call(Throwable throwable) {
                            return Observable.error(asRetrofitException(throwable, retrofit));
                        }
                    });
                }
            };
        }

        /**
         * Checks run in order: an HTTP status error keeps its URL and response for later body
         * parsing, an IOException counts as a network failure, and anything else is unexpected.
         */
        private static RetrofitException asRetrofitException(Throwable throwable, Retrofit retrofit) {
            if (throwable instanceof HttpException) {
                HttpException httpException = (HttpException) throwable;
                return RetrofitException.httpError(httpException.response().raw().request().url().toString(),
                        httpException.response(), retrofit);
            }
            if (throwable instanceof IOException) {
                return RetrofitException.networkError((IOException) throwable);
            }
            return RetrofitException.unexpectedError(throwable);
        }
    }
}
