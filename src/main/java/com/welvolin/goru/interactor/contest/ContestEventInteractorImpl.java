/*
 * Posts contest events to the server only while the locally stored contest is joined and running.
 * Both overloads filter the contest from the current-contest interactor, serialise the events with
 * Gson into a JSON array and post them on the IO scheduler, observing on the main thread.
 */
package com.welvolin.goru.interactor.contest;

import com.google.gson.Gson;
import com.welvolin.goru.data.api.ContestService;
import com.welvolin.goru.data.model.Contest;
import com.welvolin.goru.data.model.ContestEvent;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContestEventInteractorImpl implements ContestEventInteractor {

    @Inject ContestService contestService;
    @Inject Gson gson;
    @Inject CurrentContestInteractor currentContestInteractor;

    @Override
    public void sendEvent(ContestEvent event) {
        // The null check must come first because the second filter dereferences the contest; the
        // time test is strict, so with start 1000 and end 2000 an event at 1500 is posted but one
        // at 2000 is not. The single event is wrapped in a one-element list so the body is a JSON
        // array like the list overload's, and both the response and any error are discarded.
        currentContestInteractor.getLocalContest()
            .filter(contest -> contest != null && contest.getContestStatus() == Contest.Status.JOINED)
            .filter(contest -> contest.getStartDate().getTime() < System.currentTimeMillis() &&
                    contest.getEndDate().getTime() > System.currentTimeMillis())
            .flatMap(localContest -> contestService.postEvent(gson.toJson(Arrays.asList(event))))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(emptyModelGoruResponse -> {}, throwable -> {});
    }

    @Override
    public void sendEvent(List<ContestEvent> events) {
        // Same guard as the single-event overload; the whole list goes out in one post.
        currentContestInteractor.getLocalContest()
            .filter(contest -> contest != null && contest.getContestStatus() == Contest.Status.JOINED)
            .filter(contest -> contest.getStartDate().getTime() < System.currentTimeMillis() &&
                    contest.getEndDate().getTime() > System.currentTimeMillis())
            .flatMap(localContest -> contestService.postEvent(gson.toJson(events)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(emptyModelGoruResponse -> { }, throwable -> {});
    }
}
