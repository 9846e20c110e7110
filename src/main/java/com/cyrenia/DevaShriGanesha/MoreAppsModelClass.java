/*
 * Gson fills the name and both link fields from the JSON keys in @SerializedName; there are no
 * setters, and an absent key leaves its field null.
 */
package com.cyrenia.DevaShriGanesha;

import com.google.gson.annotations.SerializedName;

/** One more-apps row of the catalogue JSON. */
public class MoreAppsModelClass {

	@SerializedName("app_name")
	String strAppName;

	@SerializedName("app_link")
	String strAppLink;

	@SerializedName("t_link")
	String strTLink;

	public String getStrAppName() {
		return strAppName;
	}

	public String getStrAppLink() {
		return strAppLink;
	}

	public String getStrTLink() {
		return strTLink;
	}

}
