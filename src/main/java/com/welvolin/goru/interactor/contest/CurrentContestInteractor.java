package com.welvolin.goru.interactor.contest;

import com.welvolin.goru.data.model.Contest;

import rx.Observable;

/**
 * Interactor that retrieves contest data from the server
 * and keeps it locally.
 *
 */
public interface CurrentContestInteractor {
    /**
     * Returns the current contest.
     */
    Observable<Contest> getCurrentContest();

    /**
     * Reads the stored contest without a network call; event posting relies on it and handles a
     * null contest.
     */
    Observable<Contest> getLocalContest();

    Observable<Contest> getJoinedContestFromServer();

    /**
     * Saves the given contest as the current one.
     *
     * @param contest contest to save
     */
    void saveCurrentContest(Contest contest);

    /**
     * Takes the contest to clear as an argument, though the current contest is stored as a single
     * value.
     */
    void clearCurrentContest(Contest contest);
}
