/*
 * Runs a callback's background step on an RxJava io thread and completes the stream once it
 * returns. Each value it emitted is delivered, in order, to the same callback's accept on the main
 * thread.
 */
package stark.common.basic.utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Runs a piece of work on an io thread and hands each emitted value to the main thread. */
public class RxUtil {

    public interface Callback<T> extends Consumer<T> {
        void doBackground(ObservableEmitter<T> emitter) throws Throwable;
    }

    public static <T> Disposable create(Callback<T> callback) {
        return Observable.create((ObservableEmitter<T> emitter) -> {
                    callback.doBackground(emitter);
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback, Throwable::printStackTrace);
    }
}
