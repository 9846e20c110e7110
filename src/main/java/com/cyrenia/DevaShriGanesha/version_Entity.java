/*
 * Gson target holding one server version number from the catalogue's version list.
 */
package com.cyrenia.DevaShriGanesha;

import com.google.gson.annotations.SerializedName;

public class version_Entity {

	@SerializedName("version")
	float version=0.1f;

}
