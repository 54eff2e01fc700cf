/*
 * Drives the hungry-for filter screen from the shared dine filter list. loadFilters picks out the
 * HungryForFilter entries and pairs them with the interactor's cuisine list. It fills or renames
 * their cuisines and hands the result to the view on the main thread. resetFilter resets the same
 * entries in place and shows them at once. Both methods need the injected fields set first.
 */
package com.welvolin.goru.ui.filter.dine.hungryfor;

import com.welvolin.goru.common.annotation.ForDine;
import com.welvolin.goru.data.model.Cuisine;
import com.welvolin.goru.data.model.filter.Filter;
import com.welvolin.goru.data.model.filter.HungryForFilter;
import com.welvolin.goru.interactor.mashup.CuisineListInteractor;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HungryForFilterPresenterImpl implements HungryForFilterPresenter {

    @ForDine
    @Inject
    List<Filter> dineFilters;

    @Inject
    HungryForFilterView hungryForFilterView;

    @Inject
    CuisineListInteractor cuisineListInteractor;


    public HungryForFilterPresenterImpl() {
    }

    @Override
    public void loadFilters() {

        hungryForFilterView.showProgressIndicator();

        // zipWith pairs by position and stops at the shorter stream, so a single emitted cuisine
        // list updates only the first HungryForFilter.
        Observable.from(dineFilters)
                .filter(filter -> filter instanceof HungryForFilter)
                .cast(HungryForFilter.class)
                .zipWith(cuisineListInteractor.getCuisineList(),
                        (hungryForFilter, cuisines) -> {

                            // A null or empty local list takes the whole API list; otherwise the
                            // local entries are kept and only their names are refreshed.
                            if(hungryForFilter.getCuisines() == null || hungryForFilter.getCuisines().size() == 0){

                                hungryForFilter.setCuisines(cuisines);
                            }else{

                                 if(cuisines != null) {

                                     updateHungryForName( hungryForFilter.getCuisines(), cuisines);
                                 }
                            }

                            return hungryForFilter;
                        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(hungryForFilter -> {
                    hungryForFilterView.hideProgressIndicator();
                    hungryForFilterView.showFilter(hungryForFilter);
                }, throwable -> {
                    hungryForFilterView.hideProgressIndicator();
                    hungryForFilterView.showMessage(throwable.getMessage());
                });


    }

    /**
     * Changes the local cuisines in place, copying the name of every API cuisine with an equal id;
     * for example, local id 3 named Old becomes Thai when the API lists id 3 as Thai.
     */
    private void updateHungryForName(List<Cuisine> localCuisines, List<Cuisine> apiCuisines){

        for(Cuisine cuisine : localCuisines){

            for(Cuisine apiCuisine : apiCuisines){

                if(cuisine.getId() == apiCuisine.getId()){

                    cuisine.setName(apiCuisine.getName());
                }
            }
        }
    }

    @Override
    public void resetFilter(){

        // No scheduler is set, so this runs on the caller's thread, and reset changes the same
        // objects that loadFilters later reads.
        Observable.from(dineFilters)
                .filter(filter -> filter instanceof HungryForFilter)
                .cast(HungryForFilter.class)
                .doOnNext(hungryForFilter -> {

                    hungryForFilter.reset();
                })
                .subscribe(hungryForFilter -> {
                    hungryForFilterView.showFilter(hungryForFilter);
                });
    }
}
