/*
 * Joins a contest through ContestService and maps the server's join result to the Contest it
 * carries, so subscribers receive only the contest and not the wrapper.
 */
package com.welvolin.goru.interactor.contest;

import com.welvolin.goru.data.api.ContestService;
import com.welvolin.goru.data.model.Contest;

import javax.inject.Inject;

import rx.Observable;

public class JoinContestInteractorImpl implements JoinContestInteractor {

    @Inject
    ContestService contestService;

    @Override
    public Observable<Contest> joinContest(int contestId) {
        return contestService.join(contestId, contestId).map(result -> {
            return result.getContest();
        });
    }
}
