/*
 * Supplies thread-switching transformers and a retry policy for RxJava 2 streams. One lazily
 * created SchedulerTransformer implements all five transformer interfaces, so each io2main
 * accessor hands out the same instance. That instance subscribes upstream on the io scheduler and
 * delivers on the Android main thread. retryWithDelay returns a function for retryWhen that
 * resubscribes after a fixed delay up to a limit and gives up at once on NoNetworkException.
 */
package tv.master.api;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.FlowableTransformer;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import tv.master.util.LazyProvider;

/**
 * RxJava 工具类
 */

public class RxUtil {
    /**
     * Stateless, so one shared instance serves every stream; its argument type is Void, so get is
     * always called with null.
     */
    private static final LazyProvider<SchedulerTransformer, Void> sThreadTransformer = new LazyProvider<SchedulerTransformer, Void>() {
        @Override
        protected SchedulerTransformer create(Void args) {
            return new SchedulerTransformer();
        }
    };

    /**
     * 线程移交
     */
    public static <T> ObservableTransformer<T, T> observable_io2main() {
        // The raw SchedulerTransformer passes as the generic type through an unchecked conversion;
        // apply changes only schedulers, never element types.
        return sThreadTransformer.get(null);
    }

    public static <T> FlowableTransformer<T, T> flowable_io2main() {
        return sThreadTransformer.get(null);
    }

    public static <T> SingleTransformer<T, T> single_io2main() {
        return sThreadTransformer.get(null);
    }


    /**
     * 默认重试3次，每次3秒
     */
    public static Function<Observable<Throwable>, ObservableSource<?>> retryWithDelay() {
        return retryWithDelay(3, 3000);
    }

    /**
     * @param maxRetries 最大重试次数
     * @param delayMills 延迟毫秒
     *
     * @return 函数
     */
    public static Function<Observable<Throwable>, ObservableSource<?>> retryWithDelay(final int maxRetries, final int delayMills) {
        // retryCount lives in the returned function and is never reset, so give each retryWhen its
        // own retryWithDelay() result; a shared one spends a single budget across all its streams.
        return new Function<Observable<Throwable>, ObservableSource<?>>() {
            private int retryCount = 0;

            @Override
            public ObservableSource<?> apply(Observable<Throwable> throwableObservable) throws Exception {
                return throwableObservable.flatMap(new Function<Throwable, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Throwable throwable) throws Exception {
                        // A missing network fails at once instead of using up retries; the error
                        // ends the retryWhen stream.
                        if (throwable instanceof NoNetworkException) {
                            return Observable.error(throwable);
                        }
                        // Each timer emission makes retryWhen resubscribe. With maxRetries 3,
                        // errors one to three raise retryCount to 1, 2 and 3 and each waits
                        // delayMills; the fourth makes it 4, so the error is passed on.
                        if (maxRetries >= ++retryCount) {
                            return Observable.timer(delayMills, TimeUnit.MILLISECONDS);
                        }
                        return Observable.error(throwable);
                    }
                });
            }
        };
    }


    /**
     * subscribeOn nearest the source wins, so an upstream with its own subscribeOn keeps that
     * scheduler; observeOn here still moves downstream work to the main thread.
     */
    private static class SchedulerTransformer implements
            ObservableTransformer,
            FlowableTransformer,
            SingleTransformer,
            MaybeTransformer,
            CompletableTransformer {

        @Override
        public org.reactivestreams.Publisher apply(io.reactivex.Flowable upstream) {
            return upstream
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public MaybeSource apply(Maybe upstream) {
            return upstream
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());

        }

        @Override
        public CompletableSource apply(Completable upstream) {
            return upstream
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }

        /**
         * Subscribes upstream on the scheduler from Schedulers.io() and delivers results on the
         * Android main thread.
         */
        @Override
        public ObservableSource apply(Observable upstream) {
            return upstream
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public SingleSource apply(Single upstream) {
            return upstream
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }
}
