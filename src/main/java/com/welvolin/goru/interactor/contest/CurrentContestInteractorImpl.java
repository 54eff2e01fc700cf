/*
 * Keeps the user's current contest in the user cache under one key and serves it as Observables:
 * saveCurrentContest writes it, getLocalContest reads it back, and getCurrentContest refetches a
 * pending one through ContestService. getJoinedContestFromServer skips the cache and yields the
 * server's first joined contest.
 */
package com.welvolin.goru.interactor.contest;

import com.welvolin.goru.data.api.ContestService;
import com.welvolin.goru.data.model.Contest;
import com.welvolin.goru.data.persistent.CacheStorage;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Subscriber;

public class CurrentContestInteractorImpl implements CurrentContestInteractor {

    private static final String CURRENT_CONTEST_KEY = "current_contest";

    @Inject
    @Named("UserCacheStorage")
    CacheStorage cacheStorage;

    @Inject
    ContestService contestService;

    @Override
    public void saveCurrentContest(Contest contest) {
        cacheStorage.put(CURRENT_CONTEST_KEY, contest);
    }

    @Override
    public Observable<Contest> getCurrentContest() {
        Contest localContest = cacheStorage.get(CURRENT_CONTEST_KEY, Contest.class);
        // Only a cached contest still PENDING is refetched by id; null or any other status is
        // emitted as cached.
        if (localContest != null && localContest.getContestStatus() == Contest.Status.PENDING) {
            return contestService.getContestById(localContest.getId()).
                    map(detailResponse -> {
                        // The server copy is marked PENDING so callers see the status the cache
                        // held.
                        detailResponse.getData().setContestStatus(Contest.Status.PENDING);
                        return detailResponse.getData();
                    });
        } else {
            // The cache was read when this method was called, not on subscribe, so the emitted
            // value may be null.
            return Observable.create(subscriber -> {
                subscriber.onNext(localContest);
                subscriber.onCompleted();
            });
        }
    }

    @Override
    public Observable<Contest> getLocalContest() {
        // Unlike getCurrentContest, the cache is read on each subscribe, so a save made after this
        // call is still seen.
        return Observable.create(subscriber -> {
            Contest localContest = cacheStorage.get(CURRENT_CONTEST_KEY, Contest.class);
            subscriber.onNext(localContest);
            subscriber.onCompleted();
        });
    }

    @Override
    public void clearCurrentContest(Contest contest) {
        cacheStorage.putString(CURRENT_CONTEST_KEY, null);
    }

    @Override
    public Observable<Contest> getJoinedContestFromServer() {
        return contestService.getJoinedContest().map(contestGoruListResponse -> {
            // A null or empty item list maps to a null contest.
            if (contestGoruListResponse.getItems() == null || contestGoruListResponse.getItems().size() <= 0) {
                return null;
            }
            return contestGoruListResponse.getItems().get(0);
        });
    }
}
