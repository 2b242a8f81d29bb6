/*
 * Callback that receives the list of films produced by a background page load.
 */
package com.lannelia.charliechaplin.interfaces;

import com.lannelia.charliechaplin.entities.FilmEntity;

import java.util.ArrayList;

public interface OnFilmDataLoadListener {

	public void loaded(ArrayList<FilmEntity> films);

}
