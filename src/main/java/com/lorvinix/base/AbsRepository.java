package com.lorvinix.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Keeps the subscriptions of the requests a repository started, so that the owning view model
 * can cancel the ones still running when it is cleared.
 */
public abstract class AbsRepository {
    private CompositeSubscription subscriptions;

    public AbsRepository() {
    }

    protected void addSubscribe(Subscription subscription) {
        if (subscriptions == null || subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    /**
     * The same as addSubscribe; the repositories call both.
     */
    protected void requestObservable(Subscription subscription) {
        addSubscribe(subscription);
    }

    /**
     * Cancels every request still running.
     */
    public void unSubscribe() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
    }
}
