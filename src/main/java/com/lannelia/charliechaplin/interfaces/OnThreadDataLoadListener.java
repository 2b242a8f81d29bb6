/*
 * Callback that receives the thread entries parsed from one fetched page.
 */
package com.lannelia.charliechaplin.interfaces;

import com.lannelia.charliechaplin.entities.ThreadEntity;

import java.util.ArrayList;

public interface OnThreadDataLoadListener {

	public void loaded(ArrayList<ThreadEntity> threads);
}
