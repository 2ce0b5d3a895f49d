package com.lorvinix.http.rx;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 线程切换：请求在io线程执行，结果回到主线程
 */
public class MainThreadScheduler {

    /**
     * Used as observable.compose(MainThreadScheduler.applySchedulers()): the request is subscribed
     * on the io scheduler and its results are observed on the Android main thread.
     */
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Same switch as applySchedulers, under the name the other repositories use.
     */
    public static <T> Observable.Transformer<T, T> transformer() {
        return applySchedulers();
    }
}
