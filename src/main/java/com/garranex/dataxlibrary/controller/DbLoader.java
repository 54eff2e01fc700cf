/*
 * Runs a local database query on a background thread and keeps the resulting list of JsonResponse
 * objects. The first string parameter picks the query, and "get_countries_from_db" is the only one
 * handled, through CountriesController. The list stays null until doInBackground sets it, which is
 * also the case for an unrecognised parameter. getListFromDb returns whatever has been stored so
 * far.
 */
package com.garranex.dataxlibrary.controller;

import android.content.Context;
import android.os.AsyncTask;

import com.garranex.dataxlibrary.model.rest.JsonResponse;

import java.util.ArrayList;

public class DbLoader extends AsyncTask<String, String, ArrayList<? extends JsonResponse>>{
	private Context context;
	private ArrayList<? extends JsonResponse> list = null;
	
	public DbLoader(Context mContext) {
		super();
		this.context = mContext;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected ArrayList<? extends JsonResponse> doInBackground(String... params) {
		String param = params[0];
		switch (param) {
		case "get_countries_from_db":
			CountriesController mCountriesController = CountriesController.getCountriesController(context);
			list = mCountriesController.getCountriesFromDB();
			break;
		}
		return list;
	}

	@Override
	protected void onPostExecute(ArrayList<? extends JsonResponse> list) {
		this.list = list ;
	}

	public ArrayList<? extends JsonResponse> getListFromDb(){
		return list;
	}
}
