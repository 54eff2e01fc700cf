/*
 * Contract for joining a contest by its id and emitting the joined contest.
 */
package com.welvolin.goru.interactor.contest;

import com.welvolin.goru.data.model.Contest;

import rx.Observable;

public interface JoinContestInteractor {

    Observable<Contest> joinContest(int contestId);
}
